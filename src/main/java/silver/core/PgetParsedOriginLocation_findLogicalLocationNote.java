/*
 * Implements the note search for parsed origin locations. invoke forces the list of notes and
 * walks it from the head, returning a just of the location held by the first logicalLocationNote,
 * or nothing when none is found. The test is a Java instanceof check on PlogicalLocationNote, so
 * other note productions are skipped without being inspected further. As in the sibling function
 * classes, an instance only holds its single list argument lazily for the generic accessors, while
 * the attribute tables are static and shared.
 */
package silver.core;

/**
 * Function getParsedOriginLocation_findLogicalLocationNote([OriginNote]) returning Maybe<Location>: the location of the first
 * logicalLocationNote among the notes, or nothing.
 */
public final class PgetParsedOriginLocation_findLogicalLocationNote extends common.FunctionNode {
	public static final int i_notes = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocation_findLogicalLocationNote;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_notes;

	public PgetParsedOriginLocation_findLogicalLocationNote(final Object notes) {
		child_notes = notes;
	}

	/**
	 * Forces the argument and caches it; a value that is not a ConsCell fails with
	 * ClassCastException.
	 */
	public final common.ConsCell getChild_notes() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_notes);
		child_notes = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_notes();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_notes;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:core:getParsedOriginLocation_findLogicalLocationNote";
	}

	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_notes) {
		try {
			// l.nil() marks the end of the list; an empty list skips the loop and falls through to
			// nothing.
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_notes); !l.nil(); l = l.tail()) {
				final Object note = l.head();
				// The first match wins, so with notes [a, logicalLocationNote(L1),
				// logicalLocationNote(L2)] the result is just(L1), and the notes after the match
				// are never reached.
				if (note instanceof PlogicalLocationNote) {
					// getChild_loc forces the note's location child before it is wrapped; both
					// Pjust here and Pnothing below are built with false as their first argument.
					return new Pjust(false, ((PlogicalLocationNote) note).getChild_loc());
				}
			}
			// Reached only when no note in the list is a logicalLocationNote, including the case
			// of an empty list.
			return new Pnothing(false);
		} catch (final Throwable t) {
			// Any failure, such as a non-list argument, is rethrown wrapped with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocation_findLogicalLocationNote", t);
		}
	}

	public static final common.NodeFactory<NMaybe> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NMaybe> {
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			return PgetParsedOriginLocation_findLogicalLocationNote.invoke(originCtx, children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Type [OriginNote] -> Maybe<Location>; it has no type variables, so nothing fresh is
			// made.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:Location")));
		}

		@Override
		public final String toString() {
			return "silver:core:getParsedOriginLocation_findLogicalLocationNote";
		}
	}
}
