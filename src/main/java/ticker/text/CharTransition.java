package ticker.text;

import android.graphics.Canvas;
import android.text.TextPaint;

import characters.CharacterList;
import matrix.ByteMatrix;

public final class CharTransition {

    public final CharWidthCache measurer;

    public char[] chars;
    public CharacterList[] columns;

    public int fromIndex;
    public int toIndex;
    public int lastIndex;

    public char startChar = '\u0000';
    public char endChar = '\u0000';

    public float startOffset;
    public float scrollOffset;
    public float lastOffset;
    public float pendingOffset;

    public float previousWidth;
    public float currentWidth;
    public float targetWidth;
    public float maxWidth;

    public int direction;

    public CharTransition(CharacterList[] columns, CharWidthCache measurer) {
        this.columns = columns;
        this.measurer = measurer;
    }

    public void setChar(char c) {
        this.endChar = c;
        this.previousWidth = this.currentWidth;

        CharWidthCache measurer = this.measurer;
        float measureChar = measurer.measureChar(c);

        this.targetWidth = measureChar;
        this.maxWidth = Math.max(this.previousWidth, measureChar);
        this.chars = null;

        int i = 0;
        while (true) {
            CharacterList[] cropRects = this.columns;
            if (i >= cropRects.length) {
                break;
            }
            CharacterList cropRectList = cropRects[i];
            char c3 = this.startChar;
            char c2 = this.endChar;
            ScrollDirection direction = measurer.scrollDirection;
            int j = cropRectList.indexOf(c3);
            int j2 = cropRectList.indexOf(c2);
            ByteMatrix matrix = null;
            if (!(j < 0 || j2 < 0)) {
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            if (c2 == 0) {
                                j2 = ((char[]) cropRectList.characters).length;
                            } else if (j2 < j) {
                                j2 += cropRectList.size;
                            }
                        }
                    } else if (j < j2) {
                        j += cropRectList.size;
                    }
                } else if (!(c3 == 0 || c2 == 0)) {
                    // Scroll the shorter way round the character list
                    int i2 = cropRectList.size;
                    if (j2 < j) {
                        if (i2 - j + j2 < j - j2) {
                            j2 += i2;
                        }
                    } else if (j < j2 && i2 - j2 + j < j2 - j) {
                        j += i2;
                    }
                }
                matrix = new ByteMatrix(cropRectList, j, j2, 5);
            }
            if (matrix != null) {
                this.chars = (char[]) this.columns[i].characters;
                this.fromIndex = matrix.startIndex;
                this.toIndex = matrix.endIndex;
            }
            i++;
        }
        if (this.chars == null) {
            char c4 = this.startChar;
            if (c4 == this.endChar) {
                this.chars = new char[]{c4};
                this.toIndex = 0;
                this.fromIndex = 0;
            } else {
                this.fromIndex = 0;
                this.toIndex = 1;
                this.chars = new char[]{this.startChar, this.endChar};
            }
        }
        this.direction = this.toIndex >= this.fromIndex ? 1 : -1;
        this.lastOffset = this.pendingOffset;
        this.pendingOffset = 0.0f;
    }

    public static boolean drawChar(Canvas canvas, TextPaint paint, char[] characters, int index, float y) {
        if (index < 0 || index >= characters.length) return false;
        canvas.drawText(characters, index, 1, 0, y, paint);
        return true;
    }

    public void updateWidth() {
        float measureChar = this.measurer.measureChar(this.endChar);
        if (this.currentWidth == this.targetWidth && this.targetWidth != measureChar) {
            this.targetWidth = measureChar;
            this.currentWidth = measureChar;
            this.maxWidth = measureChar;
        }
    }
}
