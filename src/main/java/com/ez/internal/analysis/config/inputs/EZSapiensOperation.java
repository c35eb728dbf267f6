package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensOperation
* A model input object type definition
*/
public class EZSapiensOperation extends EZSapiensNode {
}
