package GalreLio;

import javax.microedition.rms.RecordStore;

/**
 * The record store kept on the phone, named M.score: record 1 holds the high score and record
 * 2 the highest level cleared so far (1 before any).
 */
public class DataBase {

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

	int Read(int id) {
		try {
			RecordStore rs = Open();
			String str = new String(rs.getRecord(id));
			rs.closeRecordStore();
			return Integer.parseInt(str);
		} catch (Exception e) {
			return 0;
		}
	}

	void Write(int id, String str) {
		try {
			RecordStore rs = Open();
			byte b[] = str.getBytes();
			rs.setRecord(id, b, 0, b.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	RecordStore Open() throws Exception {
		RecordStore rs = RecordStore.openRecordStore(M.score, true);
		if (rs.getNumRecords() == 0) {
			rs.addRecord("0".getBytes(), 0, 1);
			rs.addRecord("1".getBytes(), 0, 1);
		}
		return rs;
	}
}
