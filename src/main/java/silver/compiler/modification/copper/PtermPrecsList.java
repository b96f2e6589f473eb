/*
 * Models the Silver production termPrecsList, a TermPrecs written as a term-precedence list
 * between braces. It holds three lazily demanded children (left curly token, TermPrecList, right
 * curly token) and a location annotation. The child getters force their thunks and cache the
 * result back into the field. The node defines no attributes of its own, since
 * initProductionAttributeDefinitions is empty, and instead forwards to PtermPrecs built from the
 * decorated terms child. The nested Prodleton rebuilds nodes from reflected ASTs or raw child
 * arrays, and Factory builds them from positional child and annotation arrays.
 */
package silver.compiler.modification.copper;

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PtermPrecsList extends NTermPrecs {
	/**
	 * Child positions: 0 is the left curly token (_G_2), 1 is the terms list and 2 is the right
	 * curly token (_G_0). The getChild switches and the forward's lookup of the terms child both
	 * depend on these indices.
	 */
	public static final int i__G_2 = 0;
	public static final int i_terms = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only index 1 names a nonterminal type; the two token slots stay null.
	 */
	public static final String[] childTypes = {null, "silver:compiler:modification:copper:TermPrecList", null};
	/**
	 * Sizes every per-local array below, so all of them share the same key range, 0 to
	 * num_local_attrs - 1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_termPrecsList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Per-child tables are sized for all three children, but only slot 1 is filled in the static
	 * block; the token slots stay null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
	static {
		// The terms child's inherited table is sized by TermPrecList's inherited count, while both
		// translation tables are sized by its synthesized count.
		childInheritedAttributes[1] = new common.Lazy[NTermPrecList.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy [NTermPrecList.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy [NTermPrecList.num_syn_attrs];
	}
	public static final common.Lazy[] localAttributes = 
		new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = 
		new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy [num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy [num_local_attrs][];
	
	/**
	 * Each of the three children has the entry -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// child definition decl
	private Object childLCurly;
	/**
	 * Each child field first holds whatever the constructor received, which may be a thunk. After
	 * the matching getter runs, it holds the demanded value.
	 */
	private Object childTerms;
	private Object childRCurly;
	
	// constructor
	public PtermPrecsList(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childLCurly, final Object childTerms, final Object childRCurly, final Object anno_silver_core_location) {
		// Only the uniqueness flag and the location annotation reach the superclass; the origin
		// parameter is neither passed on nor stored.
		super(isUniqueInvocation, anno_silver_core_location);
		this.childLCurly=childLCurly;
		this.childTerms=childTerms;
		this.childRCurly=childRCurly;
	}

	public PtermPrecsList(final NOriginInfo origin, final Object childLCurly, final Object childTerms, final Object childRCurly, final Object anno_silver_core_location) {
		// Delegates with isUniqueInvocation set to false.
		this(origin, false, childLCurly, childTerms, childRCurly, anno_silver_core_location);
	}


	public PtermPrecsList(final boolean isUniqueInvocation, final Object childLCurly, final Object childTerms, final Object childRCurly, final Object anno_silver_core_location) {
		// Delegates with a null origin.
		this(null, isUniqueInvocation, childLCurly, childTerms, childRCurly, anno_silver_core_location);
	}

	public PtermPrecsList(final Object childLCurly, final Object childTerms, final Object childRCurly, final Object anno_silver_core_location) {
		// Delegates with a null origin and isUniqueInvocation false.
		this(null, childLCurly, childTerms, childRCurly, anno_silver_core_location);
	}


	// getter for each child
	public final TLCurly_t getChild__G_2() {
		// Writing the demanded value back means later calls demand the computed value rather than
		// re-running the thunk. The same write-back is used for all three getters.
		final TLCurly_t undecorated = (TLCurly_t)common.Util.demand(childLCurly);
		childLCurly = undecorated;
		return undecorated;
	}
	public final NTermPrecList getChild_terms() {
		final NTermPrecList undecorated = (NTermPrecList)common.Util.demand(childTerms);
		childTerms = undecorated;
		return undecorated;
	}
	public final TRCurly_t getChild__G_0() {
		final TRCurly_t undecorated = (TRCurly_t)common.Util.demand(childRCurly);
		childRCurly = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 yields the left curly and 2 the right curly. Any other index, such as 3 or -1,
		// returns null rather than throwing.
		switch(index) {
		case 0: return getChild__G_2();
		case 1: return getChild_terms();
		case 2: return getChild__G_0();
		default : return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it. This may be a thunk or a value, depending on
		// whether the matching getter has already run.
		switch(index) {
		case 0: return childLCurly;
		case 1: return childTerms;
		case 2: return childRCurly;
		default : return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index returns null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads a static table, so every instance of this production shares the same
		// synthesized-attribute definitions.
		return synthesizedAttributes[index];
	}

	/**
	 * These accessors index the static tables by occurrence. For children, only occurrence 1
	 * (terms) has a non-null table.
	 */
	public common.Lazy[] getLocalInheritedAttributes(final int occ) {
		return localInheritedAttributes[occ];
	}

	public common.Lazy[] getChildInheritedAttributes(final int occ) {
		return childInheritedAttributes[occ];
	}

	public common.Lazy[][] getLocalTransInheritedAttributes(final int occ) {
		return localTransInheritedAttributes[occ];
	}

	public common.Lazy[][] getChildTransInheritedAttributes(final int occ) {
		return childTransInheritedAttributes[occ];
	}

	public common.Lazy[] getLocalTransDecSites(final int occ) {
		return localTransDecSites[occ];
	}

	public common.Lazy[] getChildTransDecSites(final int occ) {
		return childTransDecSites[occ];
	}

	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Only the terms child is rebuilt from the decorated context; the two curly-brace tokens
		// are reused as stored. The origin and uniqueness flag are not carried over, so the copy
		// starts with a null origin and isUniqueInvocation false.
		return new PtermPrecsList(childLCurly, context.childUndecoratedLazy(i_terms), childRCurly, anno_silver_core_location);
	}
	
	

	@Override
	public boolean hasForward() {
		// Returning true makes the runtime consult evalForward for attributes this production does
		// not define.
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Forwards to termPrecs with the terms child, keeping the location of the decorated term
		return new PtermPrecs(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_terms)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}));
	}

	public common.Lazy getForwardInheritedAttributes(final int occ) {
		return forwardInheritedAttributes[occ];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:modification:copper:termPrecsList";
	}

	public final common.TypeRep getType() {
		try {
		// Unifies each child's runtime type with its expected type in child order. A unification
		// failure becomes a SilverInternalError and is then wrapped in a TraceException naming the
		// child. If all three unify, the result is TermPrecs.
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}} catch (common.exceptions.SilverException sv_e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:termPrecsList'", sv_e);
		}
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), common.Reflection.getType(getChild_terms()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}} catch (common.exceptions.SilverException sv_e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:termPrecsList'", sv_e);
		}
		try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}} catch (common.exceptions.SilverException sv_e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:termPrecsList'", sv_e);
		}
		return new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
	}
	/**
	 * Empty because this production attaches no attribute equations of its own.
	 */
	static void initProductionAttributeDefinitions() {
		
	}
	
	

	@Override
	public common.RTTIManager.Prodleton<PtermPrecsList> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared Prodleton serves every instance through getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PtermPrecsList> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtermPrecsList> {
		@Override
		public PtermPrecsList reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] children, final String[] anno_names, final NAST[] annos) {
			// The checks run in order: result type, then child count, then annotation names, then
			// each child, then the annotation. For example, two children fail with "expected 3
			// child(ren), but got 2." Arrays.equals requires exactly the single name
			// silver:core:location, which is why annos[0] is taken as the location. A child
			// failure reports the production, child name, count 3 and position.
			assert(anno_names.length == annos.length);
			int i = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:termPrecsList AST.");
			}
			if (children.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecsList expected 3 child(ren), but got " + children.length + ".");
			}
			final String[] expected_anno_names = {"silver:core:location"};
			if (!java.util.Arrays.equals(anno_names, expected_anno_names)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:termPrecsList expected " + common.Util.namesToString(expected_anno_names, "no") + " annotation(s), but got " + common.Util.namesToString(anno_names, "none") + ".");
			}
			Object child_childLCurly = null;
			try {
				child_childLCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), children[0]);
			} catch (final common.exceptions.SilverException sv_e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "_G_2", 3, 0, sv_e);
			}
			Object child_childTerms = null;
			try {
				child_childTerms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList"), children[1]);
			} catch (final common.exceptions.SilverException sv_e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "terms", 3, 1, sv_e);
			}
			Object child_childRCurly = null;
			try {
				child_childRCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), children[2]);
			} catch (final common.exceptions.SilverException sv_e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:termPrecsList", "_G_0", 3, 2, sv_e);
			}
			Object anno_anno_silver_core_location = null;
			try {
				anno_anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annos[0]);
			} catch (final common.exceptions.SilverException sv_e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:termPrecsList", "silver:core:location", sv_e);
			}
			return new PtermPrecsList(child_childLCurly, child_childTerms, child_childRCurly, anno_anno_silver_core_location);
		}

		@Override
		public PtermPrecsList constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			// Consumes children and annotations purely by position, with no length or type checks.
			// Callers must supply the three children in the order left curly, terms, right curly,
			// then one location annotation.
			final Object child_childLCurly = children[i++];
			final Object child_childTerms = children[i++];
			final Object child_childRCurly = children[i++];
			i = 0;
			final Object anno_anno_silver_core_location = annos[i++];
			
			return new PtermPrecsList(child_childLCurly, child_childTerms, child_childRCurly, anno_anno_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:termPrecsList";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTermPrecs> getNonterminalton() {
			return nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production: braces around a TermPrecList, yielding
			// TermPrecs.
			return "top::TermPrecs ::= \'{\' terms::TermPrecList \'}\' ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			// Matches the single location annotation expected by reify and constructDirect.
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Shared factory that builds nodes of this production from positional argument arrays.
	 */
	public static final common.NodeFactory<NTermPrecs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NTermPrecs> {
		public final NTermPrecs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on, so the new node gets the null-origin
			// constructor.
			return new PtermPrecsList(children[0], children[1], children[2], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// A curried function type: three positional arguments plus the named location
			// argument, applied in turn to LCurly_t, TermPrecList, RCurly_t and Location. The
			// outermost application supplies the result, TermPrecs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecList")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:termPrecsList";
		}
	}
}
