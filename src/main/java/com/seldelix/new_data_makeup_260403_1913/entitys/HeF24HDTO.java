package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * One hour of the weather forecast's hourly list; no field of it is read.
 */
public class HeF24HDTO {
}
