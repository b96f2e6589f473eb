/*
 * Builds the annoSigConstraintDcl form of an OccursDclInfo tree node. It holds four children (a
 * String fnat, two Type nodes ntty and atty, and a NamedSignature ns) plus sourceGrammar and
 * sourceLocation annotations; each child is stored lazily and forced on first access. Shared
 * static tables, indexed by attribute numbers from Init, hold the Lazy equations, and
 * initProductionAttributeDefinitions fills them. The equations derive fullName from ntty,
 * attrOccurring from fnat, typeScheme from atty, and ntty's bound variables from ns. Prodleton
 * rebuilds a node from a reflective AST after checking its shape, and Factory builds one from
 * positional arrays.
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PannoSigConstraintDcl extends NOccursDclInfo {
	/**
	 * Child positions shared by getChild, getChildLazy and every child-indexed table: 0 is fnat, 1
	 * ntty, 2 atty, 3 ns.
	 */
	public static final int i_fnat = 0;
	public static final int i_ntty = 1;
	public static final int i_atty = 2;
	public static final int i_ns = 3;
	/**
	 * Entry 0, for the String child fnat, is null; entries 1 to 3 name the nonterminal types of
	 * ntty, atty and ns.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_annoSigConstraintDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length 4 gives one slot per child, but the static block fills only slots 1 to 3,
	 * so slot 0 (fnat) stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either an unevaluated thunk or the forced value; its getter
	 * overwrites the field with the forced value.
	 */
	private Object child_fnat;
	private Object child_ntty;
	private Object child_atty;
	private Object child_ns;
	public static final RTTIManager.Prodleton<PannoSigConstraintDcl> prodleton;
	public static final NodeFactory<NOccursDclInfo> factory;

	static {
		// Inner arrays are sized by the child nonterminal's own attribute counts, so Init indices
		// for Type and NamedSignature can index them directly.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];

		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];

		childTransDecSites[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];

		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs][];

		childTransDecSites[3] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs];

		// Built after the child tables above are allocated.
		prodleton = new Prodleton();
		factory = new PannoSigConstraintDcl.Factory();
	}

	/**
	 * Primary constructor, which the other three delegate to; the annotations are handed to the
	 * superclass while the children stay in this class's fields.
	 */
	public PannoSigConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

		this.child_fnat = c_fnat;
		this.child_ntty = c_ntty;
		this.child_atty = c_atty;
		this.child_ns = c_ns;
	}

	/**
	 * Same as the primary constructor with isUniqueInvocation set to false.
	 */
	public PannoSigConstraintDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fnat, c_ntty, c_atty, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PannoSigConstraintDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_fnat, c_ntty, c_atty, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Shortest form: origin is null and isUniqueInvocation is false, the combination used by
	 * evalUndecorate, reify, constructDirect and Factory.
	 */
	public PannoSigConstraintDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object c_ns, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_fnat, c_ntty, c_atty, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * Util.demand forces a thunk, and storing the result back means later calls skip evaluation; a
	 * value that is not a StringCatter fails at the cast.
	 */
	public final StringCatter getChild_fnat() {
		final StringCatter result = (StringCatter) Util.demand(child_fnat);
		child_fnat = result;
		return result;
	}

	public final NType getChild_ntty() {
		final NType result = (NType) Util.demand(child_ntty);
		child_ntty = result;
		return result;
	}

	public final NType getChild_atty() {
		final NType result = (NType) Util.demand(child_atty);
		child_atty = result;
		return result;
	}

	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature) Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	/**
	 * Forces the requested child through its getter; any index outside 0 to 3 yields null instead
	 * of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild_fnat();
			case 1: return getChild_ntty();
			case 2: return getChild_atty();
			case 3: return getChild_ns();
			default: return null;
		}
	}

	/**
	 * Returns the field without forcing it, so the result is a thunk or a value depending on
	 * whether the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_fnat;
			case 1: return child_ntty;
			case 2: return child_atty;
			case 3: return child_ns;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() { return 4; }

	/**
	 * Plain array lookups with no range check; an index outside the table throws
	 * ArrayIndexOutOfBoundsException, and a slot not yet filled by
	 * initProductionAttributeDefinitions returns null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * Key 0 (fnat) returns null because that slot is never allocated.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * fnat is passed through unchanged, while the three nonterminal children are taken undecorated
	 * from the context. The six-argument constructor means the copy gets a null origin and
	 * isUniqueInvocation false.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PannoSigConstraintDcl(child_fnat, context.childUndecoratedLazy(i_ntty), context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_ns), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}

	/**
	 * hasForward returns false, so evalForward below is not expected to be called; if it is, it
	 * throws SilverInternalError.
	 */
	public boolean hasForward() { return false; }

	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:env:annoSigConstraintDcl erroneously claimed to forward"); }

	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() { return "silver:compiler:definition:env:annoSigConstraintDcl"; }

	/**
	 * Forces all four children in order fnat, ntty, atty, ns and unifies each runtime type with
	 * its declared type. The first mismatch stops the check and is wrapped in a TraceException
	 * that names that child; if every child passes, the type is OccursDclInfo.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fnat()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ntty()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_atty()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", e);
		}

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:annoSigConstraintDcl'", e);
		}

		return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
	}

	/**
	 * Equations are installed here rather than in the static initializer, so until this runs the
	 * attribute slots are null. Calling it triggers class initialization first, which guarantees
	 * childInheritedAttributes[1] exists before it is indexed below.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// fullName is the typeName synthesized on the decorated ntty child.
				return context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// attrOccurring is fnat itself, taken as-is with no decoration.
				return context.childAsIs(i_fnat);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// isAnnotation is the constant true for every node of this production.
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// typeScheme wraps atty's undecorated form in a monoType; transformUndecorate
				// keeps it lazy, so atty is not forced until the scheme's type is demanded.
				return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
			}
		};
		// ntty's boundVariables come from the freeVariables synthesized on the decorated ns child;
		// atty gets no boundVariables equation here.
		childInheritedAttributes[1][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_ns).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PannoSigConstraintDcl> {
		public Prodleton(){}

		/**
		 * Checks the requested result type, then the child count, then the annotation names, then
		 * reifies children and annotations in order; the first failure throws.
		 */
		public PannoSigConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; without them a length mismatch
			// surfaces later as an indexing error.
			assert annotationNames.length == annotationASTs.length;

			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");

			// resultType may contain type variables; unify binds them against OccursDclInfo or
			// fails with a SilverError.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:annoSigConstraintDcl AST.");

			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:definition:env:annoSigConstraintDcl expected 4 child(ren), but got " + childASTs.length + ".");
			} 
			// Arrays.equals is order-sensitive, so the names must be exactly these two in this
			// order; the same two names reversed are rejected.
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};

			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:annoSigConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}



			// Each try block reifies one child against its declared type. A failure is rethrown as
			// ChildReifyTraceException carrying the production name, the child name, the expected
			// count 4 and the child's index.
			Object c_fnat = null;
			Object c_ntty;
			try {
				c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				c_ntty = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "fnat", 4, 0, e);
			}
			Object c_atty;
			try {
				c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
				c_atty = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "ntty", 4, 1, e);
			}
			Object c_ns;
			try {
				c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
				c_ns = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "atty", 4, 2, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar;
			try {
				c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[3]);
				a_silver_compiler_definition_env_sourceGrammar = null;
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "ns", 4, 3, e);
			}
			Object a_silver_compiler_definition_env_sourceLocation;
			try {
				// Annotations are reified after all children: sourceGrammar as String and
				// sourceLocation as silver:core:Location, with a failure naming the annotation.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				a_silver_compiler_definition_env_sourceLocation = null;
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:annoSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
			}

			// The reified values go to the six-argument constructor, so the new node has no origin
			// and isUniqueInvocation false.
			return new PannoSigConstraintDcl(c_fnat, c_ntty, c_atty, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		/**
		 * Reads children 0 to 3, then resets the counter to read annotations 0 and 1. There is no
		 * length check, so shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries
		 * are ignored.
		 */
		public PannoSigConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_fnat = children[counter];
			counter++;
			final Object c_ntty = children[counter];
			counter++;
			final Object c_atty = children[counter];
			counter++;
			final Object c_ns = children[counter];
			counter++;

			counter = 0;

			final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;

			return new PannoSigConstraintDcl(c_fnat, c_ntty, c_atty, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		public String getName() { return "silver:compiler:definition:env:annoSigConstraintDcl"; }

		public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() { return NOccursDclInfo.nonterminalton; }

		/**
		 * Human-readable signature; the child order here matches the index constants and the
		 * Factory's positional arguments.
		 */
		public String getTypeUnparse() { return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type ns::NamedSignature "; }

		public int getChildCount() { return 4; }

		/**
		 * Both counts match the four child fields and the two annotations passed to the
		 * superclass.
		 */
		public int getAnnoCount() { return 2; }
		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public RTTIManager.Prodleton<PannoSigConstraintDcl> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NOccursDclInfo> {
		public Factory(){}

		public final NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional mapping: children 0 to 3 are fnat, ntty, atty, ns, and annotations 0 and
			// 1 are sourceGrammar and sourceLocation.
			return new PannoSigConstraintDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
		}

		public final AppTypeRep getType() {
			// Curried type built inside out. A FunctionTypeRep with four positional parameters and
			// the two annotation names is applied in turn to String, Type, Type and
			// NamedSignature, then to String and Location for the annotations, and finally to the
			// OccursDclInfo result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
		}

		public final String toString() { return "silver:compiler:definition:env:annoSigConstraintDcl"; }
	}
}
