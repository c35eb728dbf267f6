/*
 * Checks how ErrorUtils unwraps exceptions. An ExecutionException's unchecked cause or error is
 * rethrown, a checked cause is left alone, and with an expected class a cause of that class is
 * thrown as is. The last test runs main with System.err redirected and searches the captured stack
 * traces for the headers of its cases.
 */
package com.ez.internal.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ez.internal.PluginTest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

class ErrorUtilsTest extends PluginTest {

    @Test
    void executionExceptionsRethrowTheirRuntimeCauseOrError() {
        ExecutionException wrapper = new ExecutionException("test", new IllegalArgumentException("bad"));
        // The runtime cause comes back with its own class and message, and the ExecutionException
        // becomes its cause.
        IllegalArgumentException rethrown = assertThrows(IllegalArgumentException.class,
                () -> ErrorUtils.handleExecutionException(wrapper));
        assertEquals("bad", rethrown.getMessage());
        assertSame(wrapper, rethrown.getCause());
        // an error without a (String, Throwable) constructor comes back as an Error
        Error error = assertThrows(Error.class, () -> ErrorUtils
                .handleExecutionException(new ExecutionException("test", new OutOfMemoryError("heap"))));
        // The plain Error keeps the message heap from the OutOfMemoryError it replaces.
        assertEquals(Error.class, error.getClass());
        assertEquals("heap", error.getMessage());
        // a checked cause is left to the caller
        assertDoesNotThrow(() -> ErrorUtils.handleExecutionException(new ExecutionException("test", new IOException())));
    }

    @Test
    void wrappedExceptionsOfTheGivenClassAreRethrown() {
        // With an expected class, a cause of that class is thrown unchanged, even a checked one.
        // handleWrapperException does the same for any wrapping exception.
        assertThrows(IOException.class, () -> ErrorUtils.handleExecutionException(
                new ExecutionException("test", new IOException("io")), IOException.class));
        assertThrows(IOException.class,
                () -> ErrorUtils.handleWrapperException(new RuntimeException(new IOException("io")), IOException.class));
        // An ExecutionException with no cause is reported as an IllegalStateException whose cause
        // is the ExecutionException itself.
        IllegalStateException noCause = assertThrows(IllegalStateException.class,
                () -> ErrorUtils.handleExecutionException(new ExecutionException("test", null), IOException.class));
        assertEquals(ExecutionException.class, noCause.getCause().getClass());
        // A null wrapper or a null expected class is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ErrorUtils.handleWrapperException(null, IOException.class));
        assertThrows(IllegalArgumentException.class, () -> ErrorUtils.handleWrapperException(new Exception(), null));
    }

    @Test
    void mainRunsItsFiveCases() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream traces = new ByteArrayOutputStream();
        // main prints its stack traces to System.err, so that stream is captured with autoflush
        // here and restored in finally.
        System.setErr(new PrintStream(traces, true));
        try {
            ErrorUtils.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        String printed = traces.toString();
        // Each expected header only has to appear somewhere in the captured text. Their order is
        // not checked.
        for (String expected : new String[] {"java.io.IOException: exception test", "java.lang.IllegalStateException",
                "java.lang.IllegalArgumentException: exception test", "java.lang.Error: exception test"}) {
            assertTrue(printed.contains(expected), expected);
        }
    }
}
