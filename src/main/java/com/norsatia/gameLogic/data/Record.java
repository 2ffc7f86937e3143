package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 存档数据接口
 */
interface Record {
    /**
     * 更新数据
     */
    public void updateData();

    /**
     * 读取存档
     *
     * @param dis 输入流
     * @throws java.io.IOException 异常
     */
    public void read(DataInputStream dis) throws IOException;


    /**
     * 存档
     *
     * @param dos 输出流
     * @throws java.io.IOException 异常
     */
    public void write(DataOutputStream dos) throws IOException;
}
