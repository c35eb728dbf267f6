package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensQuery
* A model input object type definition
*/
public class EZSapiensQuery extends EZSapiensNode {
}
