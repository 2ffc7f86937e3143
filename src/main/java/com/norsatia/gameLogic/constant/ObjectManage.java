package com.norsatia.gameLogic.constant;

/**
 * Declares no fields or methods, only the implicit default constructor.
 */
public class ObjectManage {
}
