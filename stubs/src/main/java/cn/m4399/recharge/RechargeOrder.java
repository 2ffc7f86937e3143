// Stand-in for the 4399 recharge SDK's RechargeOrder (vendor SDK that can't be had): an order's
// amount in yuan and subject.
package cn.m4399.recharge;

public class RechargeOrder {
    private final String amount;
    private final String subject;

    public RechargeOrder(String amount, String subject) {
        this.amount = amount;
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "RechargeOrder{amount=" + amount + ", subject=" + subject + "}";
    }
}
