/*
 * Turns MeasuredEntityClassMetrics into a byte stream and back. write sends the metric names, then
 * a map whose keys are string lists and whose values are nested maps from string lists to long
 * arrays. Each long array goes out as an int32 count followed by that many int64 values.
 * readUnchecked mirrors the same order through readMap and the private read helpers, so any change
 * to one side must be matched on the other.
 */
package com.dortaria.diffusion.statistics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Serialiser for {@link MeasuredEntityClassMetrics}.
 */
@CommandSerialiser(
    spec = "measured-entity-class-metrics",
    valueType = MeasuredEntityClassMetrics.class)
public final class MeasuredEntityClassMetricsSerialiser
    extends AbstractSerialiser<MeasuredEntityClassMetrics> {

  @Override
  public void write(
      OutputStream os,
      MeasuredEntityClassMetrics value) throws IOException {
    // Names must come first because readUnchecked reads them first.
    writeStrings(os, value.getMetricNames());
    writeMap(
        os,
        AbstractSerialiser::writeStrings,
        MeasuredEntityClassMetricsSerialiser::writeDimensionValuesToMetricValues,
        value.getValues());
  }

  private static void writeDimensionValuesToMetricValues(
      OutputStream os,
      LongValuesMap<List<String>> value
  ) throws IOException {
    writeMap(
        os,
        AbstractSerialiser::writeStrings,
        MeasuredEntityClassMetricsSerialiser::writeMetricValues,
        value);
  }

  private static void writeMetricValues(
      OutputStream os,
      long[] values
  ) throws IOException {
    // The length prefix is what lets readMetricValues know how many int64 values follow.
    EncodedDataCodec.writeInt32(os, values.length);
    for (long value: values) {
      EncodedDataCodec.writeInt64(os, value);
    }
  }

  @Override
  protected MeasuredEntityClassMetrics readUnchecked(
      InputStream is) throws IOException {
    return new MeasuredEntityClassMetrics(
        readStrings(is),
        readMap(
            is,
            AbstractSerialiser::readStrings,
            MeasuredEntityClassMetricsSerialiser::readDimensionValuesToMetricValues));
  }

  private static LongValuesMap<List<String>> readDimensionValuesToMetricValues(
      InputStream is) throws IOException {
    return readMap(
        is,
        AbstractSerialiser::readStrings,
        MeasuredEntityClassMetricsSerialiser::readMetricValues,
        LongValuesMap::new);
  }

  private static long[] readMetricValues(
      InputStream is) throws IOException {
    int values = EncodedDataCodec.readInt32(is);
    // A negative count is rejected before any array is allocated.
    if (values < 0) {
      throw new IOException("Invalid number of metric values: " + values);
    }
    // Starts with at most 16 slots so a large declared count does not allocate before the data
    // actually arrives. A count of 0 yields an empty array and no reads.
    long[] array = new long[Math.min(values, 16)];
    for (int i = 0; i < values; ++i) {
      if (i == array.length) {
        // Doubles capacity but never past the declared count: for 40 values the sizes go 16, 32,
        // 40. 2L keeps the doubling in long arithmetic, and the min never exceeds an int, so the
        // cast holds.
        array = Arrays.copyOf(array, (int) Math.min(values, 2L * array.length));
      }
      array[i] = EncodedDataCodec.readInt64(is);
    }
    return array;
  }

}
