package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensProgram
* A model input object type definition
*/
public class EZSapiensProgram extends EZSapiensNode {
}
