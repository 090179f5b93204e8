package com.dortaria.diffusion.timeseries.query;

import net.jcip.annotations.Immutable;

/**
 * Time series topic range query request.
 *
 */
@Immutable
public final class RangeQueryRequest {

  private final String topicPath;
  private final RangeQueryParameters parameters;

  /**
   * Constructor.
   *
   * @param topicPath the time series topic path
   * @param parameters the range query parameters
   */
  public RangeQueryRequest(String topicPath, RangeQueryParameters parameters) {
    this.topicPath = topicPath;
    this.parameters = parameters;
  }

  /**
   * @return the time series topic path
   */
  public String getTopicPath() {
    return topicPath;
  }

  /**
   * @return the range query parameters
   */
  public RangeQueryParameters getParameters() {
    return parameters;
  }

  @Override
  public int hashCode() {
    // Both fields are dereferenced here and in equals, so neither may be null.
    return parameters.hashCode() * 31 + topicPath.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RangeQueryRequest)) {
      return false;
    }
    RangeQueryRequest that = (RangeQueryRequest) o;
    return this.topicPath.equals(that.topicPath) && this.parameters.equals(that.parameters);
  }

  @Override
  public String toString() {
    // This renders as the parameters' text followed by .selectFrom("path").
    return parameters.toString() + ".selectFrom(\"" + topicPath + "\")";
  }
}
