/*
 * Defines the Name node for the print keyword used where a name is expected. Its one child is the
 * keyword terminal, and it registers no attribute equations of its own. hasForward is true, and
 * evalForward builds a lower-case identifier name from the keyword's lexeme and location, which is
 * the node this production forwards to. getType checks the child's runtime type before it reports
 * Name. Prodleton rebuilds the node from an AST with checks, while Factory and constructDirect
 * build it directly from arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:namePrint
 * top::Name ::= 'print'
 * The keyword 'print' used as a name: it is the name "print".
 */
@SuppressWarnings("unused")
public final class PnamePrint extends silver.compiler.definition.core.NName {
	// Constant child indices
	public static final int i_kwd = 0;

	/** Holds either a thunk or the forced value of child kwd; the getter writes the value back. */
	private Object child_kwd;

	public static final String[] childTypes = { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_namePrint;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These are static tables shared by every instance; initProductionAttributeDefinitions in this
	 * class adds nothing to them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * kwd is stored as given and is forced only on the first getChild_kwd call.
	 */
	public PnamePrint(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object kwd, final Object location) {
		super(isUniqueInvocation, location);
		this.child_kwd = kwd;
	}

	public PnamePrint(final silver.core.NOriginInfo origin, final Object kwd, final Object location) {
		this(origin, false, kwd, location);
	}

	public PnamePrint(final boolean isUniqueInvocation, final Object kwd, final Object location) {
		this(null, isUniqueInvocation, kwd, location);
	}

	public PnamePrint(final Object kwd, final Object location) {
		this(null, kwd, location);
	}

	/**
	 * Forces the child and writes it back, so the thunk runs at most once; the cast fails if the
	 * value is not a TPrint_kwd.
	 */
	public final silver.compiler.modification.copper.TPrint_kwd getChild_kwd() {
		this.child_kwd = (silver.compiler.modification.copper.TPrint_kwd) common.Util.demand(this.child_kwd);
		return (silver.compiler.modification.copper.TPrint_kwd) this.child_kwd;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, and any other index gives null.
		switch(index) {
		case 0: return getChild_kwd();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// The value returned may be an unforced thunk.
		case 0: return this.child_kwd;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	
	@Override
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// True, so evalForward is expected to supply the node this Name forwards to.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// childAsIs reads the terminal without decorating it, since only its lexeme and location
		// are needed.
		final TPrint_kwd kwd = (TPrint_kwd) context.childAsIs(i_kwd);
		// The forward's token copies kwd's lexeme and location, so source text print becomes an
		// identifier with lexeme print. Its location annotation is a thunk that reads the location
		// of the term being decorated, and it is only fetched when demanded.
		return new silver.compiler.definition.core.PnameIdLower(false, new silver.compiler.definition.core.TIdLower_t(kwd.lexeme, kwd.location), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:modification:copper:namePrint";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with Print_kwd. A mismatch raises an
			// internal error, and any Silver exception from the check is wrapped in a
			// TraceException that names child kwd.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Print_kwd"), common.Reflection.getType(this.getChild_kwd()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'kwd' of production 'silver:compiler:modification:copper:namePrint'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Name");
	}

	/**
	 * Registers no equations and leaves the synthesized table as it is; this production relies on
	 * its forward instead.
	 */
	static void initProductionAttributeDefinitions() {

	}

	public static final common.RTTIManager.Prodleton<PnamePrint> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PnamePrint> {
		@Override
		public PnamePrint reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Name");
			// resultType must unify with Name before anything else is checked.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:namePrint AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:namePrint expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Exactly one annotation name, silver:core:location, is accepted, and order and count
			// must match.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:namePrint expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_kwd = null;
			try {
				// The keyword child is reified as a plain Print_kwd terminal type, not a decorated
				// type.
				c_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Print_kwd"), childASTs[i_kwd]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:namePrint", "kwd", 1, i_kwd, ex);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:namePrint", "silver:core:location", ex);
			}
			return new PnamePrint(c_kwd, c_location);
		}
		
		@Override
		public PnamePrint constructDirect(final Object[] children, final Object[] annos) {
			// No checks are made here; the child is taken from children[0] and the location from
			// annos[0].
			return new PnamePrint(children[0], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:namePrint";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NName> getNonterminalton() {
			return silver.compiler.definition.core.NName.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Name ::= 'print' ";
		}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 1;}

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
	
	@Override
	public common.RTTIManager.Prodleton<PnamePrint> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.core.NName> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NName> {
		@Override
		public final silver.compiler.definition.core.NName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is built positionally from the arrays without type checks.
			return new PnamePrint(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the constructor as a function from a Print_kwd terminal plus a location
			// annotation to Name.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:modification:copper:Print_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Name"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:namePrint"; }
	}

}
