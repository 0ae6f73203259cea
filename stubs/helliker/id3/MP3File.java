/*
 * Stand-in for helliker.id3.MP3File of the Java ID3 Tag Library, which no registry serves. It holds
 * only the members Song calls. The MPEG facts come from the first frame header that the served
 * JLayer reads; the ID3v1 and ID3v2 tags are read and written with the served mp3agic.
 */
package helliker.id3;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;

import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;

public class MP3File {
	private File file = null;
	private Header header = null;
	private Mp3File tags = null;

	public MP3File(File file) throws Exception {
		this.file = file;
		tags = new Mp3File(file);
		FileInputStream input = new FileInputStream(file);
		try {
			Bitstream bitstream = new Bitstream(input);
			header = bitstream.readFrame();
			bitstream.close();
		} finally {
			input.close();
		}
	}

	public String getMPEGChannelMode() {
		return header.mode_string();
	}

	public String getMPEGLayer() {
		return header.layer_string();
	}

	public String getMPEGVersion() {
		return header.version_string();
	}

	/**
	 * The ID3v2 album, else the ID3v1 one, else "".
	 */
	public String getAlbum() {
		String album = null;
		if (tags.hasId3v2Tag()) {
			album = tags.getId3v2Tag().getAlbum();
		}
		if ((album == null) && tags.hasId3v1Tag()) {
			album = tags.getId3v1Tag().getAlbum();
		}
		return (album == null) ? "" : album;
	}

	/**
	 * In seconds, from the first frame and the file's length.
	 */
	public long getPlayingTime() {
		return (long) (header.total_ms((int) file.length()) / 1000);
	}

	/**
	 * m:ss, e.g. "3:07".
	 */
	public String getPlayingTimeString() {
		long time = getPlayingTime();
		StringBuffer buffer = new StringBuffer(String.valueOf(time / 60)).append(":");
		if (time % 60 < 10) {
			buffer.append("0");
		}
		return buffer.append(time % 60).toString();
	}

	/**
	 * In kbps.
	 */
	public int getBitRate() {
		return header.bitrate() / 1000;
	}

	public void setArtist(String artist) {
		getId3v2Tag().setArtist(artist);
		if (tags.hasId3v1Tag()) {
			tags.getId3v1Tag().setArtist(artist);
		}
	}

	public void setAlbum(String album) {
		getId3v2Tag().setAlbum(album);
		if (tags.hasId3v1Tag()) {
			tags.getId3v1Tag().setAlbum(album);
		}
	}

	public void setTitle(String title) {
		getId3v2Tag().setTitle(title);
		if (tags.hasId3v1Tag()) {
			tags.getId3v1Tag().setTitle(title);
		}
	}

	private ID3v2 getId3v2Tag() {
		if (!tags.hasId3v2Tag()) {
			tags.setId3v2Tag(new ID3v24Tag());
		}
		return tags.getId3v2Tag();
	}

	/**
	 * mp3agic writes to another file, which then takes the place of this one.
	 */
	public void writeTags() throws Exception {
		File written = new File(file.getPath() + ".tags");
		tags.save(written.getPath());
		Files.move(written.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
