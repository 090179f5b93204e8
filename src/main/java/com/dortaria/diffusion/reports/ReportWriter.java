package com.dortaria.diffusion.reports;

import java.io.IOException;

/**
 * Writes the records of a report.
 */
public interface ReportWriter {

    /**
     * @param fields the values of one record, in field order
     * @throws IOException on failure
     */
    void writeRecord(String[] fields) throws IOException;
}
