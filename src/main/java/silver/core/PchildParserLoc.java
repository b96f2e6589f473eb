/*
 * Combines two Location nodes into a new loc node. invoke demands all six arguments and decorates
 * both locations with no inherited attributes. It reads the line, column and index attributes of
 * each location and builds the result from the parent's filename with the child's start and end
 * shifted. Start and end are mapped by the same rule, and each picks its column formula separately
 * by whether its own line is 1. The node form holds six lazy children and forces each one only
 * when its getter is called, writing the forced value back. Factory passes children 0 through 5 to
 * invoke in declaration order.
 */
package silver.core;

/**
 * Function childParserLoc(Location, Location, Integer, Integer, Integer, Integer) returning Location: maps a location found by a
 * parser run on a piece of text back into the file the text came from. parentLoc is where the text starts; childLoc is relative
 * to the text. Lines add up; columns add up only on the first line of the text, since later lines start at column 0 of the file.
 * The four offsets are added to the line, the first-line column, the other-line column and both indexes.
 */
public final class PchildParserLoc extends common.FunctionNode {
	/**
	 * Child positions, in the same order as the constructor parameters, getChild, getChildLazy and
	 * Factory.invoke.
	 */
	public static final int i_parentLoc = 0;
	public static final int i_childLoc = 1;
	public static final int i_lineOffset = 2;
	public static final int i_firstColOffset = 3;
	public static final int i_otherColOffset = 4;
	public static final int i_indexOffset = 5;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_childParserLoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by the positions above.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds the constructor argument until its getter stores the demanded value
	 * in its place.
	 */
	private Object child_parentLoc;
	private Object child_childLoc;
	private Object child_lineOffset;
	private Object child_firstColOffset;
	private Object child_otherColOffset;
	private Object child_indexOffset;

	public PchildParserLoc(final Object parentLoc, final Object childLoc, final Object lineOffset, final Object firstColOffset, final Object otherColOffset, final Object indexOffset) {
		child_parentLoc = parentLoc;
		child_childLoc = childLoc;
		child_lineOffset = lineOffset;
		child_firstColOffset = firstColOffset;
		child_otherColOffset = otherColOffset;
		child_indexOffset = indexOffset;
	}

	public final NLocation getChild_parentLoc() {
		// The demanded location replaces the stored value, so getChildLazy afterwards returns the
		// forced node.
		final NLocation result = (NLocation) common.Util.demand(child_parentLoc);
		child_parentLoc = result;
		return result;
	}

	public final NLocation getChild_childLoc() {
		final NLocation result = (NLocation) common.Util.demand(child_childLoc);
		child_childLoc = result;
		return result;
	}

	public final Integer getChild_lineOffset() {
		final Integer result = (Integer) common.Util.demand(child_lineOffset);
		child_lineOffset = result;
		return result;
	}

	public final Integer getChild_firstColOffset() {
		final Integer result = (Integer) common.Util.demand(child_firstColOffset);
		child_firstColOffset = result;
		return result;
	}

	public final Integer getChild_otherColOffset() {
		final Integer result = (Integer) common.Util.demand(child_otherColOffset);
		child_otherColOffset = result;
		return result;
	}

	public final Integer getChild_indexOffset() {
		final Integer result = (Integer) common.Util.demand(child_indexOffset);
		child_indexOffset = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Each case forces its child through the matching getter; an index outside 0 to 5 returns
		// null.
		switch (index) {
		case 0:
			return getChild_parentLoc();
		case 1:
			return getChild_childLoc();
		case 2:
			return getChild_lineOffset();
		case 3:
			return getChild_firstColOffset();
		case 4:
			return getChild_otherColOffset();
		case 5:
			return getChild_indexOffset();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns whatever is stored, forced or not, without demanding it.
		switch (index) {
		case 0:
			return child_parentLoc;
		case 1:
			return child_childLoc;
		case 2:
			return child_lineOffset;
		case 3:
			return child_firstColOffset;
		case 4:
			return child_otherColOffset;
		case 5:
			return child_indexOffset;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site here, so every index returns null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:childParserLoc";
	}

	public static NLocation invoke(final common.OriginContext originCtx, final Object c_parentLoc, final Object c_childLoc, final Object c_lineOffset, final Object c_firstColOffset, final Object c_otherColOffset, final Object c_indexOffset) {
		try {
			// The parent is decorated only to read its filename, line, column and index; its end
			// line, end column and end index are never read.
			final common.DecoratedNode p = ((common.Decorable) common.Util.demand(c_parentLoc)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// The child's own filename is not read, so the result always carries the parent's
			// filename.
			final common.DecoratedNode c = ((common.Decorable) common.Util.demand(c_childLoc)).decorate(common.TopNode.singleton, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
			// All four offsets are demanded before any location attribute is read, so a failing
			// offset makes the whole call fail.
			final int lineOffset = ((Integer) common.Util.demand(c_lineOffset)).intValue();
			final int firstColOffset = ((Integer) common.Util.demand(c_firstColOffset)).intValue();
			final int otherColOffset = ((Integer) common.Util.demand(c_otherColOffset)).intValue();
			final int indexOffset = ((Integer) common.Util.demand(c_indexOffset)).intValue();
			final int pLine = ((Integer) p.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int pColumn = ((Integer) p.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			final int pIndex = ((Integer) p.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue();
			final int cLine = ((Integer) c.synthesized(Init.silver_core_line__ON__silver_core_Location)).intValue();
			final int cColumn = ((Integer) c.synthesized(Init.silver_core_column__ON__silver_core_Location)).intValue();
			final int cEndLine = ((Integer) c.synthesized(Init.silver_core_endLine__ON__silver_core_Location)).intValue();
			final int cEndColumn = ((Integer) c.synthesized(Init.silver_core_endColumn__ON__silver_core_Location)).intValue();
			final int cIndex = ((Integer) c.synthesized(Init.silver_core_index__ON__silver_core_Location)).intValue();
			final int cEndIndex = ((Integer) c.synthesized(Init.silver_core_endIndex__ON__silver_core_Location)).intValue();
			return new Ploc(false, p.synthesized(Init.silver_core_filename__ON__silver_core_Location),
				Integer.valueOf(pLine + cLine - 1 + lineOffset),
				Integer.valueOf(cLine == 1 ? pColumn + cColumn + firstColOffset : cColumn + otherColOffset),
				Integer.valueOf(pLine + cEndLine - 1 + lineOffset),
				Integer.valueOf(cEndLine == 1 ? pColumn + cEndColumn + firstColOffset : cEndColumn + otherColOffset),
				Integer.valueOf(pIndex + cIndex + indexOffset),
				Integer.valueOf(pIndex + cEndIndex + indexOffset));
		} catch (final Throwable t) {
			// Any failure, including a failed cast of an argument or attribute value, is rethrown
			// with the function's name in the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:childParserLoc", t);
		}
	}

	public static final common.NodeFactory<NLocation> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NLocation> {
		@Override
		public final NLocation invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are passed through unforced, in the order given by the i_ constants.
			return PchildParserLoc.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a six-argument function taking two Locations and four Integers and
			// returning a Location.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {}), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:core:childParserLoc";
		}
	}
}
