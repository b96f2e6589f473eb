package common;

import silver.core.NOriginInfo;

/**
 * The origin-info types shared by every origin record the runtime builds, and copying a value
 * that may carry origins.
 */
public final class OriginsUtil {

	private OriginsUtil() {
	}

	/** Set when a node is built by an expression in some production's equation. */
	public static final silver.core.NOriginInfoType SET_AT_CONSTRUCTION_OIT = new silver.core.PsetAtConstructionOIT((NOriginInfo) null);

	/** Set on the node a production forwards to. */
	public static final silver.core.NOriginInfoType SET_AT_FORWARDING_OIT = new silver.core.PsetAtForwardingOIT((NOriginInfo) null);

	/** Set when a node is a fresh copy of another (new, duplicate, attribute access copy). */
	public static final silver.core.NOriginInfoType SET_AT_NEW_OIT = new silver.core.PsetAtNewOIT((NOriginInfo) null);

	/** Set on nodes built from an AST by reify. */
	public static final silver.core.NOriginInfoType SET_FROM_REIFICATION_OIT = new silver.core.PsetFromReificationOIT((NOriginInfo) null);

	/**
	 * A copy of a value made at originCtx: a tracked node is duplicated with its origin pointing
	 * at the original (carrying the context's notes); any other value is returned as it is.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T duplicatePoly(final T value, final OriginContext originCtx) {
		// A null context gives the copy an empty list of notes; values that are not Tracked are
		// shared, not copied.
		if (value instanceof Tracked)
			return (T) ((Tracked) value).duplicate(null, originCtx == null ? ConsCell.nil : originCtx.notes);
		return value;
	}

}
