/*
 * Represents, as an InstDclInfo production, the instance of a superclass that a base instance
 * implies: fntc names the superclass, and baseDcl is the base instance's declaration. Its fullName
 * is fntc itself, and its typeScheme is read from the decorated baseDcl once
 * initProductionAttributeDefinitions has filled those slots. The node never forwards. Prodleton
 * rebuilds it from an AST after checking the result type, child count and annotation names, while
 * constructDirect and Factory build it straight from arrays. evalUndecorate rebuilds it from the
 * undecorated children and the same two annotations.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The instance of the superclass fntc that the instance baseDcl implies, at the same type.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PinstSuperDcl extends NInstDclInfo {
	public static final int i_fntc = 0;
	public static final int i_baseDcl = 1;
	// Index 0, the String child fntc, has no nonterminal name, so its entry is null; index 1 names
	// InstDclInfo.
	public static final String[] childTypes = {null, "silver:compiler:definition:env:InstDclInfo"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instSuperDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Indexed by the InstDclInfo synthesized-attribute numbers from Init;
	// initProductionAttributeDefinitions fills the fullName and typeScheme slots.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child baseDcl is a InstDclInfo, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.env.NInstDclInfo.num_syn_attrs];
	}

	private Object child_fntc;
	private Object child_baseDcl;

	// The two annotations and isUniqueInvocation go to the NInstDclInfo superclass, and the
	// children are kept as given until a getChild_ accessor demands them.
	public PinstSuperDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fntc, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fntc = c_fntc;
		this.child_baseDcl = c_baseDcl;
	}

	public PinstSuperDcl(final silver.core.NOriginInfo origin, final Object c_fntc, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fntc, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PinstSuperDcl(final boolean isUniqueInvocation, final Object c_fntc, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fntc, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// These overloads default isUniqueInvocation to false and origin to null; reify,
	// constructDirect, Factory and evalUndecorate all use this four-argument form.
	public PinstSuperDcl(final Object c_fntc, final Object c_baseDcl, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, false, c_fntc, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final common.StringCatter getChild_fntc() {
		// The demanded value overwrites the field, so after the first call getChildLazy(0) returns
		// it instead of the original argument.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fntc);
		child_fntc = result;
		return result;
	}

	public final NInstDclInfo getChild_baseDcl() {
		// The cast throws ClassCastException if the demanded value is not an NInstDclInfo.
		final NInstDclInfo result = (NInstDclInfo) common.Util.demand(child_baseDcl);
		child_baseDcl = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only indexes 0 and 1 are children; any other index returns null.
		switch(index) {
		case 0: return this.getChild_fntc();
		case 1: return this.getChild_baseDcl();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fntc;
		case 1: return this.child_baseDcl;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Slots that no definition has filled are null, so this returns null for them.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PinstSuperDcl(context.childUndecoratedLazy(i_fntc), context.childUndecoratedLazy(i_baseDcl), ((NInstDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NInstDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	// Paired with hasForward returning false: callers must check hasForward first, since asking
	// this node to forward is an internal error.
	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:instSuperDcl erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:env:instSuperDcl";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces fntc and checks that its runtime type unifies with String.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fntc())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// A SilverException raised during the check is wrapped in a TraceException that names
			// the failing child, fntc here and baseDcl in the next block.
			throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:instSuperDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), common.Reflection.getType(this.getChild_baseDcl())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:instSuperDcl'", e);
		}
		// Once both children pass, the production's own type is simply InstDclInfo.
		return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	// Must run before either attribute is requested, because getSynthesized only reads these array
	// slots.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the superclass name itself, taken as-is from child fntc.
				return context.childAsIs(i_fntc);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// typeScheme is taken from the decorated base instance, so the implied superclass
				// instance reports the same scheme as the instance it comes from.
				return context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PinstSuperDcl> {
		@Override
		public PinstSuperDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// annotationNames and annotationASTs run in parallel, so their lengths must agree
			// before either is indexed.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			// The requested result type must unify with InstDclInfo; otherwise the AST names this
			// production where another nonterminal was expected.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instSuperDcl AST.");
			}
			// Exactly two child ASTs are accepted; three, for example, fail here before any child
			// is reified.
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instSuperDcl expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Names must match exactly and in order, sourceGrammar then sourceLocation; a reversed
			// or missing name is rejected, which is why annotationASTs[0] and [1] can be read by
			// fixed position below.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instSuperDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fntc = null;
			try {
				// Each child is reified against its declared type, and a failure is rethrown
				// carrying the production and child names.
				c_fntc = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instSuperDcl", "fntc", 2, 0, e);
			}
			Object c_baseDcl = null;
			try {
				c_baseDcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instSuperDcl", "baseDcl", 2, 1, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				// sourceLocation is reified as a Location, while sourceGrammar is a String.
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// Built with the four-argument constructor, so the reified node has a null origin and
			// isUniqueInvocation is false.
			return new PinstSuperDcl(c_fntc, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PinstSuperDcl constructDirect(final Object[] children, final Object[] annos) {
			// No checks here: children[0] must be fntc, children[1] baseDcl, annos[0]
			// sourceGrammar and annos[1] sourceLocation.
			return new PinstSuperDcl(children[0], children[1], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:instSuperDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::InstDclInfo ::= fntc::String baseDcl::InstDclInfo ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// Hands out the shared static table itself, so a caller that changes it changes it for
			// every PinstSuperDcl.
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PinstSuperDcl> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PinstSuperDcl> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NInstDclInfo> {
		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional mapping as constructDirect.
			return new PinstSuperDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type with two positional and two named parameters: String and InstDclInfo,
			// then sourceGrammar as String and sourceLocation as Location, yielding InstDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:instSuperDcl";
		}
	}
	public static final common.NodeFactory<NInstDclInfo> factory = new Factory();
}
