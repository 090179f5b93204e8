/*
 * Encodes ServerMetrics as an int32 entity count, followed by each entity's name, an int32 metric
 * count and, per metric, its name and int64 value. This interleaves the two parallel lists that
 * ServerMetrics keeps. readUnchecked reads the same sequence back and rebuilds both lists in step,
 * so entry i of the pairs list always matches array i of the values list.
 */
package com.dortaria.diffusion.statistics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serialiser for {@link ServerMetrics}.
 */
@CommandSerialiser(
    spec = "server-metrics",
    valueType = ServerMetrics.class)
public final class ServerMetricsSerialiser
    extends AbstractSerialiser<ServerMetrics> {

  @Override
  public void write(
      OutputStream os,
      ServerMetrics value) throws IOException {
    final List<Pair<String, List<String>>> entities = value.getEntities();
    int nrOfEntities = entities.size();
    EncodedDataCodec.writeInt32(os, nrOfEntities);

    for (int idx = 0; idx < nrOfEntities; idx++) {
      Pair<String, List<String>> entity = entities.get(idx);

      List<String> entityMetrics = entity.getSecond();
      int nrOfMetrics = entityMetrics.size();
      // Looked up by the same index as the entity. The array needs at least as many entries as the
      // entity has metric names, or the loop below fails with an index error.
      long[] entityValues = value.getValues().get(idx);

      // Write Entity Name
      EncodedDataCodec.writeString(os, entity.getFirst());
      // Write Entity Metrics count
      EncodedDataCodec.writeInt32(os, nrOfMetrics);

      for (int metricIdx = 0; metricIdx < nrOfMetrics; metricIdx++) {
        // Write Entity Metrics details
        EncodedDataCodec.writeString(os, entityMetrics.get(metricIdx));
        EncodedDataCodec.writeInt64(os, entityValues[metricIdx]);
      }
    }
  }

  @Override
  protected ServerMetrics readUnchecked(
      InputStream is) throws IOException {
    int nrOfEntities = EncodedDataCodec.readInt32(is);
    // A negative count is refused up front; zero entities yields two empty lists.
    if (nrOfEntities < 0) {
      throw new IOException("Invalid number of entities: " + nrOfEntities);
    }

    // These lists grow as entries are read rather than being sized from the declared count.
    final List<Pair<String, List<String>>> entities = new ArrayList<>();
    final List<long[]> entitiesValues = new ArrayList<>();

    // Repeat read sequence for all entities.
    for (int idx = 0; idx < nrOfEntities; idx++) {
      // Read Entity Name
      String entityName = EncodedDataCodec.readString(is);
      // Read Metrics Count
      int nrOfMetrics = EncodedDataCodec.readInt32(is);
      // Checked per entity, before any metric data is read or any array is allocated for it.
      if (nrOfMetrics < 0) {
        throw new IOException("Invalid number of metrics: " + nrOfMetrics);
      }
      List<String> entityMetrics = new ArrayList<>();

      // Capped at 16 initial slots and grown on demand. For 40 metrics the array goes 16, then 32,
      // then 40.
      long[] entityValues = new long[Math.min(nrOfMetrics, 16)];
      for (int metricIdx = 0; metricIdx < nrOfMetrics; metricIdx++) {
        // Growth happens before the write at metricIdx, because that index equals the old length.
        if (metricIdx == entityValues.length) {
          entityValues = Arrays.copyOf(
              entityValues,
              (int) Math.min(nrOfMetrics, 2L * entityValues.length));
        }
        // Read Entity Metrics details
        entityMetrics.add(EncodedDataCodec.readString(is));
        entityValues[metricIdx] = EncodedDataCodec.readInt64(is);
      }

      // Both lists are appended together so their indices stay aligned.
      entities.add(Pair.of(entityName, entityMetrics));
      entitiesValues.add(entityValues);
    }
    return new ServerMetrics(entities, entitiesValues);
  }

}
