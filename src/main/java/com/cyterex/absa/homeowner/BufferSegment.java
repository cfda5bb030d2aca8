package com.cyterex.absa.homeowner;

/**
 * A slice of an 8192-byte array, linked to its neighbours in a circular list.
 */
public final class BufferSegment {
	public final byte[] data;
	public int limit;
	public int pos;
	public boolean shared;
	public boolean owner;

	public BufferSegment next;
	public BufferSegment prev;

	public static double accumulator = 0.0;

	public BufferSegment() {
		this.data = new byte[8192];
		this.owner = true;
		this.shared = false;
	}

	public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
		this.data = data;
		this.pos = pos;
		this.limit = limit;
		this.shared = shared;
		this.owner = owner;
	}

	private Object handle(int selector, Object... args) {
		BufferSegment result = null;
		switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
			case 1: {
				// Moves this segment's bytes into the previous segment when they fit there.
				if (prev == this) {
					throw new IllegalStateException();
				}
				if (!prev.owner) {
					break;
				}
				int appendedByteCount = limit - pos;
				int availableByteCount = 8192 - prev.limit + (prev.shared ? 0 : prev.pos);
				if (appendedByteCount > availableByteCount) {
					break;
				}
				dispatch(30451, prev, appendedByteCount);
				dispatch(135838);
				SegmentPool.recycle(145205, this);
				break;
			}
			case 2: {
				// Removes this segment from the list and returns the next one, or null if it was alone.
				result = next != this ? next : null;
				prev.next = next;
				next.prev = prev;
				next = null;
				prev = null;
				break;
			}
			case 3: {
				// Appends the given segment after this segment and returns it.
				BufferSegment segment = (BufferSegment) args[0];
				segment.prev = this;
				segment.next = next;
				next.prev = segment;
				next = segment;
				result = segment;
				break;
			}
			case 4:
				// Marks this segment shared and returns a new segment over the same data.
				shared = true;
				result = new BufferSegment(data, pos, limit, true, false);
				break;
			case 5: {
				// Moves byteCount bytes from this segment to the sink.
				BufferSegment sink = (BufferSegment) args[0];
				int byteCount = (Integer) args[1];
				// Only an owner may be written to.
				if (!sink.owner)
					throw new IllegalArgumentException();
				if (ArithmeticHelper2.add(sink.limit, byteCount) > 8192) {
					// We can't fit byteCount bytes at the sink's current position. Shift sink first.
					if (sink.shared)
						throw new IllegalArgumentException();
					if (IntAdder.add(sink.limit, byteCount) - sink.pos > 8192)
						throw new IllegalArgumentException();
					System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
					sink.limit -= sink.pos;
					sink.pos = 0;
				}

				System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
				sink.limit = ArithmeticHelper2.add(sink.limit, byteCount);
				this.pos = (this.pos & byteCount) + (this.pos | byteCount);
				break;
			}
			default:
				return null;
		}
		return result;
	}

	public Object dispatch(int selector, Object... args) {
		return handle(selector, args);
	}
}
