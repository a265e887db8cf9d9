/*
 * Lets Dagger get the server's DateTimeFormatter: get() asks the held module each time and fails
 * with a NullPointerException if the module returns null.
 */
package com.evlaza.model.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.threeten.bp.format.DateTimeFormatter;

/** Dagger factory for ModelConfigModule.provideDateTimeFormatter(). */
public final class ModelConfigModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
    /**
     * The module instance whose provideDateTimeFormatter() is called on every get().
     */
    private final ModelConfigModule mModule;

    public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
        mModule = module;
    }

    public static ModelConfigModule_ProvideDateTimeFormatterFactory create(ModelConfigModule module) {
        return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
    }

    @Override
    public DateTimeFormatter get() {
        return Preconditions.checkNotNull(mModule.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
