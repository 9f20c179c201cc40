/*
 * Checks for signs of a rooted device in three steps and stops at the first positive one:
 * test-keys in the build tags, known su paths on disk, then whether a su process can be started.
 * The file and process checks treat any exception as a negative result.
 */
package com.selmedor.estimate.util;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 루팅 확인을 하는 클래스
 */
public class RootDetector {


    /**
     * 빌드 태그에 test-keys 문자열이 들어있는지 검색합니다.
     */
    protected boolean isTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

	/**
	 * su 관련 파일을 찾는 부분입니다.
	 */
	protected boolean hasSuBinaryFile() {
		try {
			List<File> filesToCheck = new ArrayList<>();
			filesToCheck.add(new File("/system/bin/su"));
			filesToCheck.add(new File("/system/xbin/su"));
			filesToCheck.add(new File("/system/app/SuperUser.apk"));
			filesToCheck.add(new File("/data/data/com.noshufou.android.su"));

			for (File fileToCheck : filesToCheck) {
				if (fileToCheck.exists()) {
					return true;
				}
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * su 명령어를 실행하는 부분입니다.
	 */
	protected boolean canRunSu() {
		Process process = null;
		try {
			// A successful exec alone yields true. The process is never waited on; the finally
			// block closes its three streams and destroys it.
			process = Runtime.getRuntime().exec("su");
		} catch (Exception e) {
			return false;
		} finally {
			if (process != null) {
				try {
					process.getOutputStream().close();
					process.getInputStream().close();
					process.getErrorStream().close();
				} catch (Exception ignored) {
				}
				process.destroy();
			}
		}

		return true;
	}

	/**
	 * 실질적으로 루팅 유무를 판단하는 부분입니다.
	 */
	public boolean sRtBlnoo() {
		if (isTestKeys()) {
			return true;
		}

		if (hasSuBinaryFile()) {
			return true;
		}

		if (canRunSu()) {
			return true;
		}

		return false;
	}
}
