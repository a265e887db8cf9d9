/*
 * Gives Dagger the ISO offset date-time formatter, so server times are parsed and printed with
 * their UTC offset.
 */
package com.evlaza.model.provider;

import dagger.Module;
import dagger.Provides;

import org.threeten.bp.format.DateTimeFormatter;

/** The date-time format the server speaks. */
@Module
public class ModelConfigModule {
    @Provides
    public DateTimeFormatter provideDateTimeFormatter() {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    }
}
