/*
 * Represents one attribute declaration of the threaded-synthesized kind, with six children: the
 * inh and syn strings, a bound list of type variables, a Type, an optional collection Operation
 * and a rev flag, plus sourceGrammar and sourceLocation annotations. Children may arrive as
 * thunks; the getChild_ accessors force each one on first use and store the result back into its
 * field. Attribute behavior lives in the static synthesizedAttributes table, which
 * initProductionAttributeDefinitions fills and which must be filled before a decorated instance
 * reads any of these attributes. Those entries read children through the DecoratedNode context,
 * not the fields. Whether o holds a value drives the collection flags and the three definition
 * dispatchers, and isEqual compares this node against the inherited compareTo node. Prodleton
 * rebuilds instances from ASTs or child arrays, and Factory builds them from positional arguments
 * and reports the curried constructor type.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.modification.collection.PsynAppendColAttributeDef;
import silver.compiler.modification.collection.PsynBaseColAttributeDef;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Extends NAttributeDclInfo, so its synthesized attributes are the ones that nonterminal declares.
 * The per-production tables below are static and shared by every instance.
 */
public final class PthreadedSynDcl extends NAttributeDclInfo {

	/**
	 * Child positions used by getChild, getChildLazy and the context.childAsIs and childDecorated
	 * calls. They must match the constructor's argument order and the order constructDirect reads,
	 * inh at 0 through rev at 5.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	public static final int i_bound = 2;
	public static final int i_ty = 3;
	public static final int i_o = 4;
	public static final int i_rev = 5;

	/**
	 * One entry per child index; only index 3 (ty) carries a nonterminal type name, and the rest
	 * are null.
	 */
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type", null, null};

	/**
	 * Local count comes from the grammar's Init, and every local table below is sized by it, so
	 * all of them are empty when it is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadedSynDcl;
	public static final String [] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the parent nonterminal's inherited and synthesized counts and indexed by the
	 * attribute numbers the Init classes hand out.
	 */
	public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy [num_inh_attrs];
	public static final common.Lazy [] synthesizedAttributes = new common.Lazy [num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (6). The static block fills only slots 3 and 4, the
	 * two children that are nonterminals, so the others stay null.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [6][];
	public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy [6][][];
	public static final common.Lazy [][] childTransDecSites = new common.Lazy [6][];
	/**
	 * One slot per local attribute, all unset here.
	 */
	public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy [] localDecSites = new common.Lazy [num_local_attrs];
	public static final boolean [] localIsForward = new boolean [num_local_attrs];
	public static final common.Lazy [][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	public static final common.Lazy [][][] localTransInheritedAttributes = new common.Lazy [num_local_attrs][][];
	public static final common.Lazy [][] localTransDecSites = new common.Lazy [num_local_attrs][];

	/**
	 * -1 for each of the six children.
	 */
	public static final int [] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
	/**
	 * Java zero-fills this array, unlike the child entries, which are explicitly -1.
	 */
	public static final int [] localInhContextTypeVars = new int [num_local_attrs];

	static {
		// ty is a Type, so its tables are sized by NType's attribute counts; the o tables below
		// use NMaybe's counts.
		childInheritedAttributes[i_ty] = new common.Lazy [NType.num_inh_attrs];
		childTransInheritedAttributes[i_ty] = new common.Lazy [NType.num_syn_attrs][];
		childTransDecSites[i_ty] = new common.Lazy [NType.num_syn_attrs];
		childInheritedAttributes[i_o] = new common.Lazy [NMaybe.num_inh_attrs];
		childTransInheritedAttributes[i_o] = new common.Lazy [NMaybe.num_syn_attrs][];
		childTransDecSites[i_o] = new common.Lazy [NMaybe.num_syn_attrs];
	}

	/**
	 * Each child field holds either a thunk or the already forced value; the getChild_ accessors
	 * replace the former with the latter.
	 */
	private Object inh;

	private Object syn;

	private Object bound;

	private Object ty;

	private Object o;

	private Object rev;

	/**
	 * Main constructor that the others delegate to. super receives only isUniqueInvocation and the
	 * two annotations, so the origin argument is not kept by this class.
	 */
	public PthreadedSynDcl(final NOriginInfo origin, final boolean isUniqueInvocation,  Object inh,  Object syn,  Object bound,  Object ty,  Object o,  Object rev,  Object anno_silver_compiler_definition_env_sourceGrammar,  Object anno_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, anno_silver_compiler_definition_env_sourceGrammar,  anno_silver_compiler_definition_env_sourceLocation);		this.inh = inh;
		this.syn = syn;
		this.bound = bound;
		this.ty = ty;
		this.o = o;
		this.rev = rev;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PthreadedSynDcl(final NOriginInfo origin,  Object inh,  Object syn,  Object bound,  Object ty,  Object o,  Object rev,  Object anno_silver_compiler_definition_env_sourceGrammar,  Object anno_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Passes a null origin.
	 */
	public PthreadedSynDcl(final boolean isUniqueInvocation,  Object inh,  Object syn,  Object bound,  Object ty,  Object o,  Object rev,  Object anno_silver_compiler_definition_env_sourceGrammar,  Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Short form used by reify, constructDirect and Factory; through the chain it gives a null
	 * origin and isUniqueInvocation false.
	 */
	public PthreadedSynDcl(final Object inh, final Object syn, final Object bound, final Object ty, final Object o, final Object rev, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
		this(null, inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/* Thunk forcing */
	public final StringCatter getChild_inh() {
		// demand forces inh if it is a thunk, and storing the result back means a second call
		// skips evaluation. The cast throws ClassCastException if the forced value is not a
		// StringCatter.
		final StringCatter result = (StringCatter) common.Util.demand(inh);
		inh = result;
		return result;
	}

	public final StringCatter getChild_syn() {
		// Same force-and-cache pattern; the stored syn string also serves as the fullName
		// attribute.
		final StringCatter result = (StringCatter) common.Util.demand(syn);
		syn = result;
		return result;
	}

	public final ConsCell getChild_bound() {
		// bound is a cons list; the typeScheme attribute reads it lazily through the context
		// instead of through this accessor.
		final ConsCell result = (ConsCell) common.Util.demand(bound);
		bound = result;
		return result;
	}

	public final NType getChild_ty() {
		// The decorated attributes reach ty through the context, so this accessor mainly serves
		// getChild and getType.
		final NType result = (NType) common.Util.demand(ty);
		ty = result;
		return result;
	}

	public final NMaybe getChild_o() {
		// o is an NMaybe; its isJust decides the collection behavior in the dispatchers below.
		final NMaybe result = (NMaybe) common.Util.demand(o);
		o = result;
		return result;
	}

	public final Boolean getChild_rev() {
		// rev is forced to a Boolean here, while propagateDispatcher passes it along lazily.
		final Boolean result = (Boolean) common.Util.demand(rev);
		rev = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child at index. Any index outside 0 to 5 returns null instead of throwing.
		switch (index) {
			case 0: return getChild_inh();
			case 1: return getChild_syn();
			case 2: return getChild_bound();
			case 3: return getChild_ty();
			case 4: return getChild_o();
			case 5: return getChild_rev();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw stored value without forcing it, which is still a thunk unless the
		// matching getChild_ ran earlier.
		switch (index) {
			case 0: return inh;
			case 1: return syn;
			case 2: return bound;
			case 3: return ty;
			case 4: return o;
			case 5: return rev;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must agree with the six i_ constants and with Prodleton.getChildCount.
		return 6;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table. A slot that initProductionAttributeDefinitions never set
		// returns null, and an index past the table length throws.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy [] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy [] getChildInheritedAttributes(final int key) {
		// Null for children 0, 1, 2 and 5, because the static block builds a table only for ty and
		// o.
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy [][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy [][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy [] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy [] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final common.DecoratedNode context) {
		// Keeps inh, syn, bound and rev as stored but takes ty and o from the context's
		// undecorated lazies, since those are the two decorated children. The annotations are
		// copied unchanged.
		return new PthreadedSynDcl(this.inh, this.syn, this.bound, context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_o), this.rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * This production never forwards; evalForward below only guards against a caller that ignores
	 * this.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final common.DecoratedNode context) {
		// Reached only if something calls evalForward despite hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:threadedSynDcl erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Local lookups index tables sized by num_local_attrs, so any key throws when that count is
	 * zero.
	 */
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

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
		// Full production name; Prodleton.getName, Factory.toString and the compareKey attribute
		// return the same string.
		return "silver:compiler:extension:autoattr:threadedSynDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child in declaration order and checks that its runtime type unifies with the
		// declared one: String, String, [TyVar], Type, Maybe<Operation>, Boolean. The first
		// mismatch aborts, wrapped in a TraceException that names that child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_syn()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		try {
			// [TyVar] is expressed as the list constructor "[]" applied to TyVar.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_bound()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		try {
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation")), Reflection.getType(this.getChild_o()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'o' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_rev()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new common.exceptions.TraceException("While constructing type of child 'rev' of production 'silver:compiler:extension:autoattr:threadedSynDcl'", se);
		}
		// The result type is fixed; the children's types do not feed into it.
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// fullName is the syn child unchanged, so two declarations with equal syn strings report
		// the same full name.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.childAsIs(i_syn);
		}};
		// compareKey is a constant, the same for every instance of this production.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter ("silver:compiler:extension:autoattr:threadedSynDcl");
		}};
		// isEqual matches the inherited compareTo node against this production. On a match it
		// compares inh, syn, the typeScheme of both sides and rev; a node of another production
		// that cannot forward gives false.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			// The node being compared against, read lazily from the inherited compareTo attribute.
			final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
			return (common.DecoratedNode)(context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo));
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			// Fallback when matching fails; it evaluates to false.
			final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), (new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr DclInfo.sv:204:4\n"))));
		}});
			return false;
		}})).eval();
		}});
			return (new PatternLazy<common.DecoratedNode, Boolean>() { public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
			// Loops over the scrutinee and its forwards. Each pass tests the current node; if it
			// is not this production and cannot forward, matching fails, otherwise the loop moves
			// to the forward and tries again. For example, a node that forwards to a
			// threadedSynDcl matches on the second pass.
			while (true) {
			final common.DecoratedNode scrutinee = scrutineeIter;
			final common.Node scrutineeNode = scrutinee.getNode();

			// The other node's children are bound lazily, so only those the comparison demands are
			// evaluated.
			if (scrutineeNode instanceof PthreadedSynDcl) {
			final common.Thunk<StringCatter> inh2 = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
			return (StringCatter)(scrutinee.childAsIs(i_inh));
		}});
			final common.Thunk<StringCatter> syn2 = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
			return (StringCatter)(scrutinee.childAsIs(i_syn));
		}});
			final common.Thunk<common.ConsCell> bound2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() {
			return (common.ConsCell)(scrutinee.childAsIs(i_bound));
		}});
			final common.Thunk<common.DecoratedNode> ty2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
			return (common.DecoratedNode)(scrutinee.childDecorated(i_ty));
		}});
			final common.Thunk<common.DecoratedNode> o2 = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() { public final common.DecoratedNode eval() {
			return (common.DecoratedNode)(scrutinee.childDecorated(i_o));
		}});
			final common.Thunk<Boolean> rev2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(scrutinee.childAsIs(i_rev));
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			// matchFail2 through matchFail6 each defer to the one before, so a failure at any
			// nesting level ends in matchFail1's false.
			final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail1.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail2.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail3.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail4.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<Boolean> matchFail6 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail5.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(matchFail6.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			// Rebinds the other node's rev, syn and inh for the comparison below.
			final common.Thunk<Boolean> rev2Local = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			return (Boolean)(rev2.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<StringCatter> syn2Local = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
			return (StringCatter)(syn2.eval());
		}});
			return (Boolean)(new common.Thunk(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
			final common.Thunk<StringCatter> inh2Local = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
			return (StringCatter)(inh2.eval());
		}});
			// Four equality checks joined by &&, so evaluation stops at the first false: inh
			// strings, syn strings, both typeSchemes via PolyType equality, then rev. For example,
			// equal inh with different syn never computes either typeScheme. The other side's
			// typeScheme is read from its decorated compareTo node.
			return (Boolean)(((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_inh), inh2Local}, null)))
 && ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_syn), syn2Local}, null)))
 && ((Boolean)(((NodeFactory)Util.uncheckedCast((new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_PolyType, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_PolyType)).getMember_eq()))).invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextSynthesizedLazy(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return ((common.DecoratedNode)(context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo);
		}})}, null)))
 && ((Boolean)(new Isilver_core_Eq_Boolean().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_rev), rev2Local}, null)));
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval();
		}})).eval(); }

			// The current node is not this production; give up when it has no forward, otherwise
			// retry on the forward.
			if (!scrutineeIter.getNode().hasForward()) {
			return matchFail1.eval();
		}
			scrutineeIter = scrutineeIter.forward();
		} }}).eval(context, (common.DecoratedNode)(matchExpr.eval()));
		}})).eval();
		}}).eval();
		}};
		// typeScheme generalizes ty over the bound type variables, undecorating ty first so
		// polyType receives a plain Type.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new PpolyType(false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
		}};
		// Always synthesized, whatever o holds.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return true;
		}};
		// A collection exactly when o holds an operation, as isJust reports.
		synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_isCollection__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((common.DecoratedNode)(context.childDecorated(i_o))).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
		}};
		// operation is o's fromJust; isCollection above tells whether o holds a value to unwrap.
		synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_operation__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((common.DecoratedNode)(context.childDecorated(i_o))).synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe);
		}};
		// Decorated access goes through the synthesized-attribute access handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
		}};
		// Undecorated access goes through accessBounceDecorate, which receives the same
		// decorated-access handler inside a thunk.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
			return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
		}})});
		}};
		// Plain synthesized definitions are allowed only for non-collections. When o is just, the
		// collection error global is returned instead of the synthesizedAttributeDef factory.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Boolean)(context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? Util.uncheckedCast(silver.compiler.modification.collection.Init.global_collectionAttrDefError.eval()) : PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
		}};
		// Inverse of attrDefDispatcher: the base collection definition factory when o holds an
		// operation, otherwise the non-collection base error.
		synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrBaseDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Boolean)(context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? PsynBaseColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null) : ((NodeFactory)Util.uncheckedCast(silver.compiler.modification.collection.Init.global_nonCollectionAttrBaseDefError.eval()));
		}};
		// Same test for append definitions: the collection append factory when o is just,
		// otherwise the non-collection append error.
		synthesizedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_attrAppendDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((Boolean)(context.childDecorated(i_o).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? PsynAppendColAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null) : ((NodeFactory)Util.uncheckedCast(silver.compiler.modification.collection.Init.global_nonCollectionAttrAppendDefError.eval()));
		}};
		// Attribution uses the default attribution declaration, with no special case for this
		// kind.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
		}};
		// Propagation partially applies propagateThreadedSyn at positions 0, 1 and 2 to three
		// lazily passed values: whether o is just, rev and inh. It then applies invokeNamedPartial
		// on position 0 to that result.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return PpropagateThreadedSyn.factory.invokePartial(new int[]{0,1,2}, new Object[]{context.childDecoratedSynthesizedLazy(i_o, silver.core.Init.silver_core_isJust__ON__silver_core_Maybe), context.childAsIsLazy(i_rev), context.childAsIsLazy(i_inh)}).invokeNamedPartial(new int[]{0}, null, null);
		}};
	}

	/**
	 * One shared runtime-type descriptor for this production.
	 */
	public static final RTTIManager.Prodleton<PthreadedSynDcl> prodleton = new Prodleton();

	@Override public RTTIManager.Prodleton<PthreadedSynDcl> getProdleton() { return prodleton; }

	public static final class Prodleton extends RTTIManager.Prodleton<PthreadedSynDcl> {

		@Override
		public PthreadedSynDcl reify(final silver.core.NAST origAST, final ConsCell rules, final TypeRep resultType, final silver.core.NAST [] childASTs, final String [] annotationNames, final silver.core.NAST [] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays.
			assert annotationNames.length == annotationASTs.length;

			// Positions of the two annotations in annotationASTs, matching the order of
			// expectedAnnotationNames below.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// The requested type must unify with AttributeDclInfo; otherwise reify stops before
			// reading any child.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadedSynDcl AST.");
			}
			// The child count must be exactly 6.
			if (childASTs.length != 6) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected 6 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals is order-sensitive, so the annotations must come as sourceGrammar then
			// sourceLocation, with none missing or extra.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:threadedSynDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is reified against its declared type in order. A failure is rethrown as a
			// ChildReifyTraceException carrying the child name, the child count 6 and the child's
			// index.
			Object inh = null;
			try {
				 inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "inh", 6, 0, e);
			}

			Object syn = null;
			try {
				 syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "syn", 6, 1, e);
			}

			Object bound = null;
			try {
				 bound = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[2]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "bound", 6, 2, e);
			}

			Object ty = null;
			try {
				 ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "ty", 6, 3, e);
			}

			Object o = null;
			try {
				 o = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:modification:collection:Operation")), childASTs[4]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "o", 6, 4, e);
			}

			Object rev = null;
			try {
				 rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[5]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "rev", 6, 5, e);
			}

			// Annotations are reified the same way, sourceGrammar as a String and sourceLocation
			// as a Location.
			Object anno_silver_compiler_definition_env_sourceGrammar = null;
			try {
				 anno_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}

			Object anno_silver_compiler_definition_env_sourceLocation = null;
			try {
				 anno_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadedSynDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// Uses the short constructor, so the new node has no origin and isUniqueInvocation is
			// false.
			return new PthreadedSynDcl(inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PthreadedSynDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads children in positional order 0 to 5, then resets the counter to read
			// annotations 0 and 1. Arrays shorter than that throw ArrayIndexOutOfBoundsException,
			// and no type checks happen here.
			int counter = 0;
			Object inh = children[counter];
			counter++;
			Object syn = children[counter];
			counter++;
			Object bound = children[counter];
			counter++;
			Object ty = children[counter];
			counter++;
			Object o = children[counter];
			counter++;
			Object rev = children[counter];
			counter++;

			counter = 0;
			Object anno_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			Object anno_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;

			return new PthreadedSynDcl(inh, syn, bound, ty, o, rev, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:threadedSynDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text listing the six children and the result; the annotations are not part
			// of it.
			return "top::AttributeDclInfo ::= inh::String syn::String bound::[TyVar] ty::Type o::Maybe<Operation> rev::Boolean ";
		}


		@Override
		public int getChildCount() {
			return 6;
		}

		@Override
		public int getAnnoCount() {
			// Two annotations, matching expectedAnnotationNames in reify.
			return 2;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PthreadedSynDcl.childTypes;
		}

		@Override
		public Lazy [][] getChildInheritedAttributes() {
			return PthreadedSynDcl.childInheritedAttributes;
		}

	}


	/**
	 * Shared factory that builds nodes from positional arrays.
	 */
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() {}
		/**
		 * originCtx is not passed on; children 0 to 5 and annotations 0 and 1 map straight to the
		 * constructor. For example, invoke(ctx, {inh, syn, bound, ty, o, rev}, {grammar, loc})
		 * yields a node with those eight values.
		 */
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadedSynDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type. FunctionTypeRep declares 6 positional parameters plus the
			// named annotations sourceGrammar and sourceLocation. Each AppTypeRep layer then
			// applies the next argument type, innermost first: String, String, [TyVar], Type,
			// Maybe<Operation>, Boolean, then the annotation types String and Location, and last
			// the result AttributeDclInfo.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new AppTypeRep(
								new AppTypeRep(
									new AppTypeRep(
										new AppTypeRep(
											new AppTypeRep(
												new FunctionTypeRep(
													6,
													new String[]{"sourceGrammar", "sourceLocation"}
												),
												new BaseTypeRep("String")
											),
											new BaseTypeRep("String")
										),
										new AppTypeRep(
											new BaseTypeRep("[]"),
											new BaseTypeRep("silver:compiler:definition:type:TyVar")
										)
									),
									new BaseTypeRep("silver:compiler:definition:type:Type")
								),
								new AppTypeRep(
									new BaseTypeRep("silver:core:Maybe"),
									new BaseTypeRep("silver:compiler:modification:collection:Operation")
								)
							),
							new BaseTypeRep("Boolean")
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("silver:core:Location")
				),
				new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")
			);
		}
		/**
		 * Prints the production name, the same string as getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:autoattr:threadedSynDcl";
		}
	}
}
