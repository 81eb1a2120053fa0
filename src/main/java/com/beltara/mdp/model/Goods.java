package com.beltara.mdp.model;

/**
 * One line of the sign details sent with OperateShipmentRequest; no field of it is filled in this
 * part of the SDK.
 */
public class Goods {
}
