package com.ez.internal.analysis.config.inputs;

/**
* EZSapiensRuleset
* A model input object type definition
*/
public class EZSapiensRuleset extends EZSapiensNode {
}
