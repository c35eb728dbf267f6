package com.ez.internal.analysis.config.inputs;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the analysis input types: a named object of an analysis context, with properties, that can be copied and
 * visited.
 */
public abstract class EZObjectType {

    protected String name;
    protected Class context;
    private Map<String, Object> properties = new HashMap<String, Object>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the class of the analysis context (see {@link com.ez.internal.analysis.config.context.EZContext})
     */
    public Class getContext() {
        return context;
    }

    public void setContext(Class context) {
        this.context = context;
    }

    public void addProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * @return the value of the property, or <code>null</code> if it is absent
     */
    public Object getProperty(String key) {
        return properties.get(key);
    }

    public abstract EZObjectType copy();

    public abstract void accept(AnalysisInputVisitor visitor);
}
