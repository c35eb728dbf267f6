package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensTable
* A model input object type definition
*/
public class EZSapiensTable extends EZSapiensNode {
}
