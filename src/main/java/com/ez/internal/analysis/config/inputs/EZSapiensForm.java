package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensForm
* A model input object type definition
*/
public class EZSapiensForm extends EZSapiensNode {
}
