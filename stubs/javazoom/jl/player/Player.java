/*
 * Stand-in for the customised JLayer Player that Dradelor is written against; no registry serves
 * it (the JLayer 1.0.1 on Maven Central has a Player without these members). It holds only the
 * members the project calls. It decodes frames with the served JLayer (Bitstream, Decoder with
 * the given Equalizer) and writes the PCM to a javax.sound.sampled SourceDataLine. Volume is the
 * line's MASTER_GAIN in dB (base plus relative), mute is its MUTE control. It compiles into
 * target/classes, which comes before the JLayer jar, so it takes the place of JLayer's Player.
 */
package javazoom.jl.player;

import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.BooleanControl;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Equalizer;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.SampleBuffer;

import com.dradelor.player.IProgress;

public class Player {
	/**
	 * Returned where no value is known; as a base volume it means none has been set, as the -1
	 * that DradelorParameters keeps until then.
	 */
	public static final float UNDEF = -1;

	private Bitstream bitstream = null;
	private Decoder decoder = null;
	private SourceDataLine line = null;
	private IProgress progress = null;
	private float baseVolume = UNDEF;
	private float volume = 0;
	private boolean muted = false;
	private boolean paused = false;
	private boolean closed = false;
	private int frequency = 0;
	private int channels = 0;

	public Player(InputStream stream, Equalizer equalizer) {
		bitstream = new Bitstream(stream);
		decoder = new Decoder();
		decoder.setEqualizer(equalizer);
	}

	/**
	 * Blocks until the stream ends or close is called; the line opens on the first frame.
	 */
	public void play() throws JavaLayerException {
		byte[] bytes = new byte[0];
		float elapsed = 0;
		int seconds = 0;
		try {
			Header header = bitstream.readFrame();
			while ((header != null) && !isClosed()) {
				SampleBuffer output = (SampleBuffer) decoder.decodeFrame(header, bitstream);
				bitstream.closeFrame();
				if (line == null) {
					openLine();
				}
				int length = output.getBufferLength() * 2;
				if (bytes.length < length) {
					bytes = new byte[length];
				}
				short[] samples = output.getBuffer();
				for (int i = 0; i < length / 2; i++) {
					bytes[2 * i] = (byte) samples[i];
					bytes[2 * i + 1] = (byte) (samples[i] >> 8);
				}
				write(bytes, length);
				elapsed += header.ms_per_frame();
				if ((progress != null) && ((int) (elapsed / 1000) > seconds)) {
					seconds = (int) (elapsed / 1000);
					progress.setProgress(seconds);
				}
				header = bitstream.readFrame();
			}
			if ((line != null) && !isClosed()) {
				line.drain();
			}
		} catch (LineUnavailableException e) {
			throw new JavaLayerException("No audio line for this stream", e);
		} finally {
			SourceDataLine finished = null;
			synchronized (this) {
				closed = true;
				finished = line;
				line = null;
			}
			if (finished != null) {
				finished.close();
			}
			try {
				bitstream.close();
			} catch (BitstreamException e) {
			}
		}
	}

	private void openLine() throws LineUnavailableException {
		frequency = decoder.getOutputFrequency();
		channels = decoder.getOutputChannels();
		AudioFormat format = new AudioFormat(frequency, 16, channels, true, false);
		SourceDataLine opened = AudioSystem.getSourceDataLine(format);
		opened.open(format);
		synchronized (this) {
			line = opened;
			applyVolume();
			applyMute();
			if (!paused) {
				line.start();
			}
		}
	}

	/**
	 * A stopped line takes only what fits in its buffer, so the rest waits for resume here.
	 */
	private void write(byte[] bytes, int length) {
		int offset = 0;
		while ((offset < length) && !isClosed()) {
			synchronized (this) {
				while (paused && !closed) {
					try {
						wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
			offset += line.write(bytes, offset, length - offset);
		}
	}

	private synchronized boolean isClosed() {
		return closed;
	}

	/**
	 * Makes play() return at once; the line is flushed so that a blocked write ends.
	 */
	public synchronized void close() {
		closed = true;
		notifyAll();
		if (line != null) {
			line.stop();
			line.flush();
		}
	}

	public synchronized void pause() {
		paused = true;
		if (line != null) {
			line.stop();
		}
	}

	public synchronized void resume() {
		paused = false;
		if ((line != null) && !closed) {
			line.start();
		}
		notifyAll();
	}

	public void setEqualizer(Equalizer equalizer) {
		decoder.setEqualizer(equalizer);
	}

	public void setProgress(IProgress progress) {
		this.progress = progress;
	}

	public synchronized void setBaseVolume(float baseVolume) {
		this.baseVolume = baseVolume;
	}

	public synchronized float getBaseVolume() {
		return baseVolume;
	}

	/**
	 * Sets the volume to the base plus the song's relative volume, a sign then a number ("+3",
	 * "-2"); other text changes nothing. An undefined base counts as 0 dB.
	 */
	public synchronized void setRelativeVolume(String relative) {
		float base = (baseVolume == UNDEF) ? 0 : baseVolume;
		try {
			if (relative.startsWith("+")) {
				setVolume(base + Float.parseFloat(relative.substring(1)));
			} else if (relative.startsWith("-")) {
				setVolume(base - Float.parseFloat(relative.substring(1)));
			}
		} catch (NumberFormatException e) {
		}
	}

	public synchronized void setVolume(float volume) {
		this.volume = volume;
		applyVolume();
	}

	public synchronized float getVolume() {
		return volume;
	}

	public synchronized void mute(boolean muted) {
		this.muted = muted;
		applyMute();
	}

	private void applyVolume() {
		if ((line != null) && line.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
			FloatControl gain = (FloatControl) line.getControl(FloatControl.Type.MASTER_GAIN);
			gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), volume)));
		}
	}

	private void applyMute() {
		if ((line != null) && line.isControlSupported(BooleanControl.Type.MUTE)) {
			((BooleanControl) line.getControl(BooleanControl.Type.MUTE)).setValue(muted);
		}
	}

	/**
	 * The output frequency in Hz, known once the first frame is decoded; 0 before.
	 */
	public int getFrequency() {
		return frequency;
	}

	public boolean isStereo() {
		return channels == 2;
	}
}
