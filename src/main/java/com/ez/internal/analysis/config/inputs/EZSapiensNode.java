package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensNode
* A model input object type definition
*/
public class EZSapiensNode extends EZGenericType{

}
