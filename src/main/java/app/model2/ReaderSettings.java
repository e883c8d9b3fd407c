/*
 * Holds one settings record whose defaults are set in the constructor, and toString writes it as a
 * single tab-separated line in a fixed column order. Byte fields pass through
 * FileValidator.byteToInt before printing, and the timestamp is formatted as year/month/day with
 * an unpadded 24-hour hour. Several columns are left empty and not every field is written, so each
 * value's position depends on the exact count of tabs before it.
 */
package app.model2;

import app.util.FileValidator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReaderSettings {
   public int channelNo;
   public byte code;
   public float bias = 0.0F;
   public String description = "";
   public byte extra;
   public byte extraFlag;
   public int maxChar;
   public int marker;
   public int offset;
   public int count;
   public int index;
   public byte kind;
   public String location = "";
   public String note;
   public byte option1;
   public byte option2;
   public byte mode;
   public int limit;
   public int repeat;
   public float ratio;
   public float scale;
   public String serial = "";
   public byte status;
   public String title;
   public int threshold;
   public Date timestamp;
   public String version = "";
   public byte width;
   public byte level;

   public ReaderSettings() {
      this.title = "";
      this.limit = 99999;
      this.note = "";
      this.ratio = 1.0F;
      this.mode = 4;
      this.code = -106;
      this.level = 1;
      this.width = 22;
      this.option1 = 0;
      this.option2 = 0;
      this.scale = 1.0F;
      this.threshold = 123456;
      this.count = 1;
      // The default timestamp is the moment of construction.
      this.timestamp = new Date();
      this.repeat = 1;
      this.channelNo = 1;
      this.index = 1;
      this.status = 0;
      this.kind = 0;
      this.extra = 0;
      this.extraFlag = 0;
      this.maxChar = 126;
      this.marker = -1;
      this.offset = -16;
   }

   /**
    * Uses the default time zone and locale; an hour of 9 prints as "9", while minutes and seconds
    * always have two digits. A new formatter per call means no SimpleDateFormat instance is shared
    * between threads.
    */
   public final String formatTimestamp() {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd H:mm:ss");
      return sdf.format(this.timestamp);
   }

   /**
    * Delegates to the FileValidator singleton; the write parameter is the byte being converted.
    */
   public final int convertCode(byte write) {
      return FileValidator.getInstance().byteToInt(write);
   }

   @Override
   public String toString() {
      // With defaults the line begins with 99999, a tab, the empty title and another tab.
      String sReturn = "";
      sReturn = sReturn + String.valueOf(this.limit);
      sReturn = sReturn + "\t";
      sReturn = sReturn + this.title;
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.width));
      sReturn = sReturn + "\t";
      // Two tabs in a row leave an empty column, which keeps later values in their positions.
      sReturn = sReturn + "\t";
      sReturn = sReturn + this.note;
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      // Floats print through String.valueOf, so the default ratio appears as "1.0".
      sReturn = sReturn + String.valueOf(this.ratio);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.mode);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.code));
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.level));
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + this.formatTimestamp();
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.count);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.index);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.option2));
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.scale);
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.option1));
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.repeat);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.channelNo);
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      sReturn = sReturn + "\t";
      // maxChar comes after 24 tabs following channelNo, so 23 empty columns separate them; adding
      // or removing a tab shifts every later column.
      sReturn = sReturn + String.valueOf(this.maxChar);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.marker);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.offset);
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.status));
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.extra));
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.extraFlag));
      sReturn = sReturn + "\t";
      sReturn = sReturn + String.valueOf(this.convertCode(this.kind));
      sReturn = sReturn + "\t";
      // The line ends with a trailing tab and no newline.
      return sReturn;
   }
}
