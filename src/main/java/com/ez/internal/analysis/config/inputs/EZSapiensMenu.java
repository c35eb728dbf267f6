package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensMenu
* A model input object type definition
*/
public class EZSapiensMenu extends EZSapiensNode {
}
