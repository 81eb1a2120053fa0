package com.beltara.mdp.model;

/**
 * One stored location in MDPUploadLocationRequest.
 */
public class MDPLocation extends Location {
}
