package com.dortaria.diffusion.statistics.metriccollectors;

import net.jcip.annotations.Immutable;

/**
 * Base class for all metric collectors.
 */
@Immutable
public abstract class AbstractMetricCollector {
  /**
   * The name and the export flag are shared by every collector kind, and each subclass folds them
   * into its own equality through equalFields.
   */
  private final String name;
  private final boolean exportToPrometheus;

  /**
   * Constructor.
   *
   * @param name               the metric collectors name
   * @param exportToPrometheus whether the metric is to be exported to prometheus when exporting statistics or not
   */
  protected AbstractMetricCollector(String name, boolean exportToPrometheus) {
    this.name = name;
    this.exportToPrometheus = exportToPrometheus;
  }

  /**
   * @return the metric collector name.
   */
  public final String getName() {
    return name;
  }

  /**
   * Returns whether the metric should be exported to prometheus when exporting statistics.
   * @return true if the metric must be exported, false otherwise.
   */
  public final boolean isExportToPrometheus() {
    return exportToPrometheus;
  }

  @Override
  public int hashCode() {
    // This must match equalFields. Subclasses build on this value in their own hashCode.
    return name.hashCode() * 31 + Boolean.hashCode(exportToPrometheus);
  }

  /**
   * Subclasses call this from equals. It does not check the runtime class; each subclass does its
   * own instanceof test.
   */
  protected final boolean equalFields(AbstractMetricCollector abstractMetricCollector) {
    return name.equals(abstractMetricCollector.name) &&
        exportToPrometheus == abstractMetricCollector.exportToPrometheus;
  }

  @Override
  public String toString() {
    return "name=\"" + name + "\", exportToPrometheus=" + exportToPrometheus;
  }
}
