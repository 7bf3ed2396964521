package de.pritavio.GameAPI;

import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps Strings as the records of one record store, which is opened for each access.
 */
public class DBManager
{
  private String name;

  public DBManager(String recordStoreName)
  {
    name = recordStoreName;
  }

  /**
   * The records in record order; empty when the store has none.
   */
  public Vector read()
  {
    Vector records = new Vector();
    try
    {
      RecordStore rs = RecordStore.openRecordStore(name, true);
      // Ids 1 to getNumRecords cover every record only while none is deleted, and this class never
      // deletes.
      for (int id = 1; id <= rs.getNumRecords(); id++)
      {
        // MIDP gives null for a record of no bytes, such as an empty name.
        byte[] data = rs.getRecord(id);
        records.addElement(data == null ? "" : new String(data));
      }
      rs.closeRecordStore();
    }
    catch (RecordStoreException e)
    {
      // On failure the caller gets the records read up to that point.
      e.printStackTrace();
    }
    return records;
  }

  public void append(String record)
  {
    write(0, record);
  }

  public void set(int recordId, String record)
  {
    write(recordId, record);
  }

  /**
   * Record ids start at 1, so 0 adds a new record.
   */
  private void write(int recordId, String record)
  {
    try
    {
      RecordStore rs = RecordStore.openRecordStore(name, true);
      // Both getBytes here and new String in read use the platform default encoding, so each
      // string reads back as written.
      byte[] data = record.getBytes();
      if (recordId == 0)
        rs.addRecord(data, 0, data.length);
      else
        rs.setRecord(recordId, data, 0, data.length);
      rs.closeRecordStore();
    }
    catch (RecordStoreException e)
    {
      e.printStackTrace();
    }
  }
}
