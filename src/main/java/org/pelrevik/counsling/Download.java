/*
 * A plain holder of three ints that travels inside an Intent as a Parcelable. The sender fills it
 * with the setters before putting it in the Intent, and CREATOR rebuilds it on the receiving side.
 */
package org.pelrevik.counsling;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one file download, broadcast by the download services under the extra "download":
 * percent done and the current and total sizes in MB.
 */
public class Download implements Parcelable {

	private int progress;
	private int currentFileSize;
	private int totalFileSize;

	public Download() {
	}

	/**
	 * Reads the ints in the order writeToParcel writes them (progress, current size, total size);
	 * changing one order without the other mixes up the fields.
	 */
	private Download(Parcel in) {
		progress = in.readInt();
		currentFileSize = in.readInt();
		totalFileSize = in.readInt();
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getCurrentFileSize() {
		return currentFileSize;
	}

	public void setCurrentFileSize(int currentFileSize) {
		this.currentFileSize = currentFileSize;
	}

	public int getTotalFileSize() {
		return totalFileSize;
	}

	public void setTotalFileSize(int totalFileSize) {
		this.totalFileSize = totalFileSize;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(progress);
		dest.writeInt(currentFileSize);
		dest.writeInt(totalFileSize);
	}

	public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
		public Download createFromParcel(Parcel in) {
			return new Download(in);
		}

		public Download[] newArray(int size) {
			return new Download[size];
		}
	};
}
