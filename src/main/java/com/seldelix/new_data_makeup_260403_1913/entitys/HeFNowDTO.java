package com.seldelix.new_data_makeup_260403_1913.entitys;

/**
 * Current weather; only named by an unused callback, no field of it is read.
 */
public class HeFNowDTO {
}
