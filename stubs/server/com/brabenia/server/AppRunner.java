// The harness's test runner, written for this project: Robolectric as is, except that the HTTP
// client's own classes keep the machine's clock. Robolectric gives instrumented code the looper's
// clock, which a test moves on by minutes at once; okio's watchdog then took requests still in
// flight for timed out and closed their sockets.
package com.brabenia.server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("okio")
                .doNotInstrumentPackage("okhttp3")
                .build();
    }
}
