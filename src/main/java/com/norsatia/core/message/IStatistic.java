package com.norsatia.core.message;

import java.util.Map;

/**
 * Package-private, so only types in this package can name it.
 */
interface IStatistic {
    /**
     * Shared instance that ignores every call. GMessage uses it until setStatistic replaces it.
     */
    public static final Statistic defStatistic = new Statistic();
    /**
     * 当应用启动时，调用此接口。
     */
    public void onResume();
    /**
     * 当应用停止时，调用此接口。
     */
    public void onPause();

    /**
     * 设置账号类型
     */
    public void setAccountType();

    /**
     * 设置帐号等级
     *
     * @param level
     */
    public void setLevel(int level);
    /**
     * 设置游戏服务器
     *
     * @param gameServer
     */
    public void setGameServer(String gameServer);

    /**
     * 设置账号名（必须绑定用户账号体系时才能使用）
     *
     * @param accountName
     */
    public void setAccountName(String accountName);

    /**
     * 充值请求。
     *
     * @param orderId  订单ID
     * @param iapId
     * @param currencyAmount  现实货币数量
     * @param currencyType  现实货币的货币类型
     * @param virtualCurrencyAmount  游戏中虚拟币的数量
     * @param paymentType  充值类型
     */
    public void onChargeRequest(String orderId, String iapId, double currencyAmount,
                                String currencyType, double virtualCurrencyAmount, String paymentType);
    /**
     * 支付成功。
     * 在支付完成后，调用此接口。
     *
     * @param orderId 订单ID
     */
    public void onChargeSuccess(String orderId);
    /**
     * 游戏中，虚拟币支付并成功获得服务时调用此接口。
     *
     * @param virtualCurrencyAmount 虚拟币付款数量
     * @param reason 付款理由
     */
    public void onReward(double virtualCurrencyAmount, String reason);
    /**
     * 游戏中，虚拟货品购买并获得服务时调用此接口。
     *
     * @param item  虚拟货品类型
     * @param itemNumber 虚拟货品的数量
     * @param priceInVirtualCurrency  虚拟货币支付数额
     */
    public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency);
    /**
     * 道具使用情况。
     *
     * @param item  虚拟货品类型
     * @param itemNumber  虚拟货品数量
     */
    public void onUse(String item, int itemNumber);
    /**
     * 任务开始时调用。
     *
     * @param mission
     */
    public void onBegin(String mission);
    /**
     * 任务成功完成时调用。
     *
     * @param mission 任务名称
     */
    public void onCompleted(String mission);
    /**
     * 任务失败时调用。
     *
     * @param mission  任务名称
     * @param cause  失败原因
     */
    public void onFailed(String mission, String cause);
    /**
     * 自定义事件。
     * 常用于统计用户完成某个特定事件的次数。
     * 通过设置属性来统计用户某个事件发生的次数，其中每一个属性有其相应的值和该值发生的次数。
     *
     * @param eventId 事件ID
     * @param eventData 事件属性列表
     */
    public void onEvent(String eventId, Map<String, Object> eventData);
    /**
     * 空实现，无任何动作
     */
    public static class Statistic implements IStatistic{
        /**
         * The lifecycle hooks do nothing, so they may be called in any order and any number of
         * times.
         */
        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void setAccountType() {

        }

        /**
         * Level and server values are dropped, so any int or string, including null, is accepted.
         */
        @Override
        public void setLevel(int level) {

        }

        @Override
        public void setGameServer(String gameServer) {

        }

        @Override
        public void setAccountName(String accountName) {

        }

        /**
         * No argument is read, so null ids and zero or negative amounts pass without error.
         */
        @Override
        public void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType, double virtualCurrencyAmount, String paymentType) {

        }

        /**
         * No order state is kept, so an orderId without a prior onChargeRequest does no harm here.
         */
        @Override
        public void onChargeSuccess(String orderId) {

        }

        @Override
        public void onReward(double virtualCurrencyAmount, String reason) {

        }

        @Override
        public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {

        }

        @Override
        public void onUse(String item, int itemNumber) {

        }

        @Override
        public void onBegin(String mission) {

        }

        @Override
        public void onCompleted(String mission) {

        }

        @Override
        public void onFailed(String mission, String cause) {

        }

        /**
         * eventData is never read, so a null or empty map is accepted.
         */
        @Override
        public void onEvent(String eventId, Map<String, Object> eventData) {

        }
    }
}
