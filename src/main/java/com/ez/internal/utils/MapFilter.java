package com.ez.internal.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

/**
 * A quick mechanism to filter maps based on entry contents.
 * 
 */
public interface MapFilter<K, V> {
    
    /**
     * Decides if the passed values map corresponds to the filter criteria
     * @param values
     * @return
     */
    public boolean filter(Map<? extends K, ? extends V> values);
    
    /**
     * Filters entries based on a key-value pair: returns <code>true</code> if the value associated with the
     * key is <code>null</code>.
     *
     */
    static class NullMapFilter<K, V> implements MapFilter<K, V> {

        private K key;

        public NullMapFilter(K key) {
            this.key = key;
        }
        
        public static <K, V> MapFilter<K, V> createFilter(K key) {
            return new NullMapFilter<K, V>(key);
        }
        
        @Override
        public boolean filter(Map<? extends K, ? extends V> values) {
            // A key missing from the map and a key mapped to null both match, because Map.get
            // returns null in both cases.
            Object value = values.get(key);
            if (value == null) {
                return true;
            }
            return false;
        }

    }

    /**
     * Filters entries based on a key-value pair: returns <code>true</code> if the value associated with the
     * key is <code>null</code> or is an empty {@link String}.
     *
     */
    static class EmptyStringMapFilter<K, V> implements MapFilter<K, V> {
        private K key;

        public EmptyStringMapFilter(K key) {
            this.key = key;
        }
        
        public static <K, V> MapFilter<K, V> createFilter(K key) {
            return new EmptyStringMapFilter<K, V>(key);
        }
        
        @Override
        public boolean filter( Map<? extends K, ? extends V> values) {
            Object value = values.get(key);
            
            boolean retVal = value == null;
            if (!retVal) {
                // Any non-null value that is not a String makes filter throw instead of returning
                // false, so use this only on keys that hold strings.
                if (!(value instanceof String)) {
                    throw new IllegalArgumentException("String expected for value corresponding to key " + key);
                }
                retVal = ((String)value).isEmpty();
            }
            return retVal;
        }
    }

    /**
     * Combines two or more filters by using the && operator.
     *
     */
    static class AndMapFilter<K, V> implements MapFilter<K, V> {

        private Collection<? extends MapFilter<K, V>> fs;

        public AndMapFilter(Collection<? extends MapFilter<K, V>> fs) {
            // A null collection becomes an empty set, so filter then always returns false.
            if (fs == null) {
                fs = new HashSet<MapFilter<K,V>>();
            }
            this.fs = fs;
        }
        
        public AndMapFilter(MapFilter<K, V> f1, MapFilter<K, V> f2) {
            // Fixed-size list of exactly these two filters, evaluated in the order given.
            fs = Arrays.asList(f1, f2);
        }
        
        public static <K, V> MapFilter<K, V> createFilter(Collection<? extends MapFilter<K, V>> fs) {
            return new AndMapFilter<K, V>(fs);
        }
        
        public static <K, V> MapFilter<K, V> createFilter(MapFilter<K, V> f1, MapFilter<K, V> f2) {
            return new AndMapFilter<K, V>(f1, f2);
        }
        
        @Override
        public boolean filter(Map<? extends K, ? extends V> values) {
            // An empty collection yields false rather than the usual true of an empty AND. Once
            // result is false, && stops calling the remaining filters.
            boolean result = fs.size() > 0;
            for (MapFilter<K, V> f : fs) {
                result = result && f.filter(values);
            }
            return result;
        }
    }

    /**
     * Combines two or more filters by using the || operator.
     *
     */
    static class OrMapFilter<K, V> implements MapFilter<K, V> {

        private Collection<? extends MapFilter<K, V>> fs;

        public OrMapFilter(Collection<? extends MapFilter<K, V>> fs) {
            if (fs == null) {
                fs = new HashSet<MapFilter<K,V>>();
            }
            this.fs = fs;
        }
        
        public OrMapFilter(MapFilter<K, V> f1, MapFilter<K, V> f2) {
            fs = Arrays.asList(f1, f2);
        }
        
        public static <K, V> MapFilter<K, V> createFilter(Collection<? extends MapFilter<K, V>> fs) {
            return new OrMapFilter<K, V>(fs);
        }
        
        public static <K, V> MapFilter<K, V> createFilter(MapFilter<K, V> f1, MapFilter<K, V> f2) {
            return new OrMapFilter<K, V>(f1, f2);
        }
        
        @Override
        public boolean filter(Map<? extends K, ? extends V> values) {
        	// Starts at false, so an empty collection yields false. After the first true, || stops
        	// calling the remaining filters.
        	boolean result = false;
            for (MapFilter<K, V> f : fs) {
            	result = result || f.filter(values);
            }
            return result;
        }
    }

}
