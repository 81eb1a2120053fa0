package com.beltara.mdp.model;

/**
 * Base of OperateImageRequest; no image field is filled in this part of the SDK.
 */
public class Image {
}
