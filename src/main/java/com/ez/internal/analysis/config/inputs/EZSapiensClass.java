package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensClass
* A model input object type definition
*/
public class EZSapiensClass extends EZSapiensNode {
}
