/*
 * Represents one node of the termDcl production, a TypeDclInfo variant with four children: a
 * String fn, a Regex, a Maybe<String> easyName and a Maybe<Float> genRepeatProb. It also carries
 * sourceGrammar and sourceLocation annotations, which are handed to the NTypeDclInfo superclass.
 * Children are kept as given and forced on first access by the getChild_ accessors, which cache
 * the forced value back into the field. Attribute behaviour lives in static Lazy tables shared by
 * every instance, and initProductionAttributeDefinitions must fill the synthesized entries before
 * they are read. The nested Prodleton rebuilds nodes from AST values after checking type, arity
 * and annotations, while Factory builds them straight from argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PterminalType;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.regex.NRegex;

public final class PtermDcl extends NTypeDclInfo {

	/**
	 * These child indices match the case order in getChild and getChildLazy and the positions in
	 * reify's childASTs, so all of them must change together.
	 */
	public static final int i_fn = 0;
	public static final int i_regex = 1;
	public static final int i_easyName = 2;
	public static final int i_genRepeatProb = 3;
	/**
	 * The regex, easyName and genRepeatProb children are nonterminals; the null entry marks the
	 * child that this table records no nonterminal name for.
	 */
	public static final String[] childTypes = { null, "silver:regex:Regex", "silver:core:Maybe", "silver:core:Maybe" };
	/**
	 * The count comes from Init and sizes every per-local table below, so those tables all share
	 * the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_termDcl;

	// Occurs and inheritance info
	//   Occurs.
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by NTypeDclInfo's inherited-attribute numbers; getForwardInheritedAttributes reads
	 * it directly.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeDclInfo.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
	/**
	 * Each outer array has one slot per child (four). The static block fills only slots 1 to 3, so
	 * slot 0, for the String child fn, stays null and getChildInheritedAttributes(0) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	//   Lookup.
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy [][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	//   Context variables.
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sizes the per-child tables from the child nonterminal's own attribute counts. The
		// inherited table uses the inherited count, but the trans tables and dec sites are sized
		// by the synthesized count.
		childInheritedAttributes[1] = new Lazy[NRegex.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NRegex.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NRegex.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NMaybe.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NMaybe.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NMaybe.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NMaybe.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NMaybe.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NMaybe.num_syn_attrs];
	}

	/**
	 * Each child field first holds the value passed to the constructor, which may be unevaluated;
	 * the matching getter overwrites it with the forced result.
	 */
	private Object child_fn;
	private Object child_regex;
	private Object child_easyName;
	private Object child_genRepeatProb;

	/**
	 * Children are stored without forcing them, and the two annotation values go straight to the
	 * superclass constructor.
	 */
	public PtermDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		
		
		this.child_fn = c_fn;
		this.child_regex = c_regex;
		this.child_easyName = c_easyName;
		this.child_genRepeatProb = c_genRepeatProb;
	}
	/**
	 * Chains to the full constructor with isUniqueInvocation set to false.
	 */
	public PtermDcl(final NOriginInfo origin, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Chains to the full constructor with a null origin.
	 */
	public PtermDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * This shortest form is the one used by reify, constructDirect, Factory.invoke and
	 * evalUndecorate: origin is null and isUniqueInvocation is false.
	 */
	public PtermDcl(final Object c_fn, final Object c_regex, final Object c_easyName, final Object c_genRepeatProb, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces the stored value, and the cast requires a StringCatter, otherwise a
	 * ClassCastException is thrown. Writing the result back means later calls demand an
	 * already-forced value.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as getChild_fn, with a cast to NRegex.
	 */
	public final NRegex getChild_regex() {
		final NRegex result = (NRegex) Util.demand(child_regex);
		child_regex = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern, with a cast to NMaybe.
	 */
	public final NMaybe getChild_easyName() {
		final NMaybe result = (NMaybe) Util.demand(child_easyName);
		child_easyName = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern, with a cast to NMaybe.
	 */
	public final NMaybe getChild_genRepeatProb() {
		final NMaybe result = (NMaybe) Util.demand(child_genRepeatProb);
		child_genRepeatProb = result;
		return result;
	}

	// Implementation of abstract methods from common.Node
	@Override
	@SuppressWarnings("unchecked")
	public Object getChild(final int index) {
		// Forces the child through its getter. Any index outside 0 to 3 yields null rather than an
		// exception.
		switch (index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_regex();
		case 2: return this.getChild_easyName();
		case 3: return this.getChild_genRepeatProb();
		default: return null;
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	public Object getChildLazy(final int index) {
		// Returns the field without forcing it, so the result is either the original constructor
		// argument or the value cached by an earlier getter call.
		switch (index) {
		case 0: return child_fn;
		case 1: return child_regex;
		case 2: return child_easyName;
		case 3: return child_genRepeatProb;
		default: return null;
		}
	}
	@Override
	@SuppressWarnings("unchecked")
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index, valid or not, gets null.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Must stay equal to the number of child fields, to the size-4 child tables and to the
		// count checked in reify.
		return 4;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared static table. An entry is null if initProductionAttributeDefinitions
		// has not run or if this production defines no equation for that attribute.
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
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds a fresh node: fn is passed on exactly as stored, while the other three children
		// come from the decorated context's undecorated lazies, and both annotations are copied
		// unchanged.
		return new PtermDcl(
			child_fn,
			context.childUndecoratedLazy(i_regex),
			context.childUndecoratedLazy(i_easyName),
			context.childUndecoratedLazy(i_genRepeatProb),
			this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation 
		);
	}
	@Override
	public boolean hasForward() {
		// Because this returns false, callers are not expected to reach evalForward, which only
		// throws.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:env:termDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:termDcl";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each check forces its child through the getter and unifies the child's runtime type
			// with the declared type. The checks run in child order (fn, regex, easyName,
			// genRepeatProb), so the first mismatch stops the rest. A SilverException raised
			// inside a block is rethrown as a TraceException naming that child.
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:termDcl'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(getChild_regex()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'regex' of production 'silver:compiler:definition:env:termDcl'", e);
		}
		try {
			// For easyName the expected type is Maybe applied to String, built as an AppTypeRep,
			// so a Maybe of any other type fails to unify.
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), Reflection.getType(getChild_easyName()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'easyName' of production 'silver:compiler:definition:env:termDcl'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Float")), Reflection.getType(getChild_genRepeatProb()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'genRepeatProb' of production 'silver:compiler:definition:env:termDcl'", e);
		}
		// Once all four checks pass, the result is the plain TypeDclInfo type, whatever the
		// children's types were.
		return new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
	}
	/**
	 * Fills three slots of the shared synthesizedAttributes table, keyed by Init indices. Each
	 * Lazy is evaluated later against the DecoratedNode that requests the attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// Defining syn attr: [silver:compiler:definition:env:fullName]
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Production: silver:compiler:definition:env:termDcl
				// Expressions: [child.fn]
				return context.childAsIs(i_fn);
			}
		};
		// Defining syn attr: [silver:compiler:definition:env:typeScheme]
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Production: silver:compiler:definition:env:termDcl
				// Expressions: [new(PmonoType(),PterminalType(any(child.fn)))]
				return new PmonoType(false, new Thunk(new Thunk.Evaluable<Object>() {@Override
					public final Object eval() {return new PterminalType(false, context.childAsIsLazy(i_fn));}
				}));
			}
		};
		// Defining syn attr: [silver:compiler:definition:env:isType]
		synthesizedAttributes[Init.silver_compiler_definition_env_isType__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Production: silver:compiler:definition:env:termDcl
				// Expressions: [true]
				return true;
			}
		};
	}

	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PtermDcl> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PtermDcl> {
		                                                      
		public Prodleton() {}
		@Override
		public PtermDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert only runs when the JVM has assertions enabled; otherwise mismatched
			// array lengths pass this point.
			assert annotationNames.length == annotationASTs.length;
			// Fixed positions 0 and 1 are valid only because the Arrays.equals check below forces
			// annotationNames to match in exact order. Swapped names are rejected there.
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;

			// Verify resultType compatibility
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:termDcl AST.");
			}

			// Verify number of children agrees
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:env:termDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}

			// Verify proper annotations
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:termDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Reify children
			Object c_fn = null;
			Object c_regex = null;
			Object c_easyName = null;
			Object c_genRepeatProb = null;
			try {
				// Reifies the AST as a String, so a non-string AST throws a SilverException, which
				// becomes a ChildReifyTraceException for index 0.
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:termDcl", "fn", 4, 0, e);
			}
			try {
				c_regex = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:termDcl", "regex", 4, 1, e);
			}
			try {
				c_easyName = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:termDcl", "easyName", 4, 2, e);
			}
			try {
				c_genRepeatProb = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Float")), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:termDcl", "genRepeatProb", 4, 3, e);
			}

			// Reify annotations
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:termDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				// sourceLocation is reified as silver:core:Location, while sourceGrammar is
				// reified as a String.
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:termDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// Build node
			return new PtermDcl(c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PtermDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads four children and then, after the counter is reset to zero, two annotations.
			// Shorter arrays throw ArrayIndexOutOfBoundsException, and no type check is done on
			// the elements.
			int counter = 0;
			final Object c_fn = children[counter++];
			final Object c_regex = children[counter++];
			final Object c_easyName = children[counter++];
			final Object c_genRepeatProb = children[counter++];
			counter = 0;
			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter++];
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter++];
			return new PtermDcl(c_fn, c_regex, c_easyName, c_genRepeatProb, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public String getName() { return "silver:compiler:definition:env:termDcl"; }
		@Override
		public RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::TypeDclInfo ::= fn::String regex::Regex easyName::Maybe<String> genRepeatProb::Maybe<Float> "; }
		@Override
		public int getChildCount() { return 4; }
		@Override
		public int getAnnoCount() { return 2; }
		/**
		 * occurs_inh is not declared in this class, so it resolves to a static field visible
		 * through inheritance.
		 */
		public String[] getOccursInh() { return PtermDcl.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PtermDcl.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PtermDcl.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PtermDcl> getProdleton() { return prodleton; }

	public static final NodeFactory<NTypeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NTypeDclInfo> {
		                                                                   
		public Factory() {}
		@Override
		public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional like constructDirect; originCtx is not passed on, so the node is built
			// with a null origin.
			return new PtermDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:regex:Regex")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("Float"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo")); }
		@Override
		public final String toString() { return "silver:compiler:definition:env:termDcl"; }
	}
}
