/*
 * Parses an ASS Format line into the column index of each field it uses, plus the total column
 * count. parse splits the text after the prefix on commas, matches each trimmed, lowercased name,
 * and builds a SubtitleFormat only when the required columns are present.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Fields defined in the Format line of a .ass section.
 */
public final class SubtitleFormat {
  private static final String FORMAT_LINE_PREFIX = "Format:";

  /**
   * Number of comma-separated columns, including ones with no recognized name.
   */
  public final int fieldCount;
  public final int layerIndex;
  public final int startIndex;
  public final int endIndex;
  public final int styleIndex;
  public final int textIndex;

  public SubtitleFormat(
      int layerIndex,
      int startIndex,
      int endIndex,
      int styleIndex,
      int textIndex,
      int fieldCount) {
    this.layerIndex = layerIndex;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  /**
   * Parses a Format line.
   *
   * @param formatLine A string starting "Format:".
   * @return The parsed {@link SubtitleFormat}, or null if the line could not be parsed.
   */
  public static SubtitleFormat parse(String formatLine) {
    Assertions.checkArgument(formatLine.startsWith(FORMAT_LINE_PREFIX));
    String[] parts = TextUtils.split(formatLine.substring(FORMAT_LINE_PREFIX.length()), ",");

    // Indices stay -1 for absent names, and the layer and style indices may be returned as -1.
    int layerIndex = -1;
    int startTimeIndex = -1;
    int endTimeIndex = -1;
    int textIndex = -1;
    int styleIndex = -1;
    for (int i = 0; i < parts.length; i++) {
      // Names compare case-insensitively after trimming, and a repeated name keeps its last index.
      switch (RangeChecks.toLowerInvariant(parts[i].trim())) {
        case "layer":
          layerIndex = i;
          break;
        case "start":
          startTimeIndex = i;
          break;
        case "end":
          endTimeIndex = i;
          break;
        case "style":
          styleIndex = i;
          break;
        case "text":
          textIndex = i;
          break;
        default:
          // Do nothing.
          break;
      }
    }
    // Example: "Format: Layer, Start, End, Style, Text" gives layer 0, start 1, end 2, style 3,
    // text 4 and fieldCount 5; without Start, End or Text, the result is null.
    return (startTimeIndex != -1 && endTimeIndex != -1 && textIndex != -1)
        ? new SubtitleFormat(
            layerIndex, startTimeIndex, endTimeIndex, styleIndex, textIndex, parts.length)
        : null;
  }
}
