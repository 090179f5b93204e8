package com.dortaria.diffusion.statistics;

import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collector;
import java8.util.stream.Collectors;
import java8.util.stream.IntStreams;

import net.jcip.annotations.Immutable;

/**
 * Public definition of {@link MeasuredEntity} metrics.
 */
@Immutable
public final class ServerMetrics {

  /**
   * A shared collector gives the bracketed, comma-separated form used for both the outer and inner
   * lists in toString.
   */
  private static final Collector<CharSequence, ?, String> JOINING = Collectors.joining(", ", "[", "]");
  private final List<Pair<String, List<String>>> entities;
  /**
   * Parallel to entities: values.get(i)[j] is the value of metric j of entity i. Each array must
   * be at least as long as that entity's metric list.
   */
  private final List<long[]> values;

  /**
   * @param entities The entity names and metrics for each corresponding entry in the {@code values} parameter.
   * @param values   The metric values for each entity. This list is a parallel to the {@code entities} parameter.
   */
  public ServerMetrics(List<Pair<String, List<String>>> entities, List<long[]> values) {
    // The lists are stored without copying, and the arrays inside them stay mutable.
    this.entities = entities;
    this.values = values;
  }

  /**
   * @return The entity names and metrics for each corresponding entry in the {@link #getValues} list.
   */
  List<Pair<String, List<String>>> getEntities() {
    return entities;
  }

  /**
   * Returns the metric values for each entity. This list is a parallel to the {@link #getEntities()} list.
   *
   * @return A list of values for each entity.
   */
  List<long[]> getValues() {
    return values;
  }


  /**
   * Generates a map representation of this server metrics object.<br>
   * Values of the map are another map structure.<br>
   * The secondary map is defined as a string metric names, mapped to long values.
   *
   * @return A map of entities to metric name values.
   */
  public Map<String, Map<String, Long>> asMap() {
    // Collectors.toMap throws IllegalStateException on a duplicate key. So two entities with the
    // same name, or two metric names repeated within one entity, make asMap fail.
    return IntStreams.range(0, entities.size())
        .mapToObj(i -> Pair.of(entities.get(i), i))
        .collect(Collectors.toMap(
            pair -> pair.getFirst().getFirst(),
            pair -> {
              final List<String> metrics = pair.getFirst().getSecond();
              // The values are looked up by the entity's index, which the pair carries, because
              // the two lists are parallel.
              final long[] metricValues = values.get(pair.getSecond());
              return IntStreams.range(0, metrics.size())
                  .boxed()
                  .collect(Collectors.toMap(
                      metrics::get,
                      metricIdx -> metricValues[metricIdx]));
            }));
  }

  @Override
  public int hashCode() {
    // long[] uses identity hashing. deepHashCode hashes the array contents so that the result
    // matches the deepEquals used in equals.
    return entities.hashCode() + 31 * Arrays.deepHashCode(values.toArray());
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof ServerMetrics)) {
      return false;
    }

    ServerMetrics other = (ServerMetrics) o;
    // deepEquals compares the long arrays by content; List.equals alone would compare them by
    // reference.
    return entities.equals(other.entities) &&
        Arrays.deepEquals(values.toArray(), other.values.toArray());
  }

  @Override
  public String toString() {
    return IntStreams.range(0, entities.size())
        .mapToObj(this::entityToString)
        .collect(JOINING);
  }

  /**
   * Formats one entity as name[m1=v1, m2=v2].
   */
  private String entityToString(int idx) {
    final Pair<String, List<String>> entity = entities.get(idx);
    final String name = entity.getFirst();
    final List<String> metrics = entity.getSecond();
    final long[] metricValues = values.get(idx);
    return new StringBuilder()
        .append(name)
        .append(IntStreams.range(0, metrics.size())
            .mapToObj(metricIdx -> metrics.get(metricIdx) + "=" + metricValues[metricIdx])
            .collect(JOINING))
        .toString();
  }
}
