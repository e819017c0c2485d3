package GalreLio;

import javax.microedition.rms.RecordStore;

/**
 * The record store kept on the phone, named M.score: record 1 holds the high score and record
 * 2 the highest level cleared so far (1 before any).
 */
public class DataBase {

	/**
	 * Record 1 holds the high score.
	 */
	int READ_Score() {
		return Read(1);
	}

	int READ_Level() {
		return Read(2);
	}

	void Updat_Score(String str) {
		Write(1, str);
	}

	void Updat_Level(String str) {
		Write(2, str);
	}

	/** The store is opened once and kept open, as Group reads it on every frame of some screens. */
	RecordStore rs;

	/**
	 * Any failure reads as 0: a store that won't open, a missing record or text that is not a
	 * number.
	 */
	int Read(int id) {
		try {
			return Integer.parseInt(new String(Open().getRecord(id)));
		} catch (Exception e) {
			return 0;
		}
	}

	void Write(int id, String str) {
		try {
			byte b[] = str.getBytes();
			Open().setRecord(id, b, 0, b.length);
		} catch (Exception e) {
		}
	}

	RecordStore Open() throws Exception {
		if (rs == null) {
			rs = RecordStore.openRecordStore(M.score, true);
			// A new store is seeded so that records 1 and 2 exist, because setRecord only replaces
			// a record. addRecord hands out ids in order, so the score must be added first.
			if (rs.getNumRecords() == 0) {
				rs.addRecord("0".getBytes(), 0, 1);
				rs.addRecord("1".getBytes(), 0, 1);
			}
		}
		return rs;
	}
}
