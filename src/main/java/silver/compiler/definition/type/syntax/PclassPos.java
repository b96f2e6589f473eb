/*
 * Represents a constraint position that names a class (className, a String) and its type variables
 * (tvs, a list of TyVar). Both children are held as possibly unevaluated objects and are forced
 * and cached on first access. Synthesized attributes live in static Lazy tables shared by every
 * instance and indexed by Init constants. initProductionAttributeDefinitions fills five of those
 * entries: three return factories that build superclass declaration info around the className
 * child, one goes through Perror, and one wraps className in Pjust. Prodleton rebuilds nodes from
 * an AST or from raw child arrays, Factory builds them from an argument array, and the node never
 * forwards.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.env.PcurrentInstDcl;
import silver.compiler.definition.env.PinstSuperDcl;
import silver.compiler.definition.env.PoccursSuperDcl;
import silver.compiler.definition.env.PtypeableSuperDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;

public final class PclassPos extends NConstraintPosition {
	public static final int i_className = 0;
	public static final int i_tvs = 1;

	/**
	 * Both entries are null, so neither child has a recorded nonterminal type for decoration.
	 */
	public static final String[] childTypes = { null, null };

	/**
	 * Every per-local table below is sized by this count from Init, so a local index is only valid
	 * below it.
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_compiler_definition_type_syntax_classPos;

	public static final String[] occurs_local =
		new String[PclassPos.num_local_attrs];
	/**
	 * These attribute tables are static, so every PclassPos instance reads the same Lazy entries;
	 * only synthesizedAttributes is filled in this class.
	 */
	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[NConstraintPosition.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes =
		new Lazy[NConstraintPosition.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes =
		new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes =
		new Lazy[PclassPos.num_local_attrs];
	public static final Lazy[] localDecSites =
		new Lazy[PclassPos.num_local_attrs];
	public static final boolean[] localIsForward =
		new boolean[PclassPos.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[PclassPos.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes =
		new Lazy[PclassPos.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites =
		new Lazy[PclassPos.num_local_attrs][];
	// Traversal attributes information
	public static final int[] childInhContextTypeVars = { -1, -1 };
	/**
	 * Java zero-fills this array, unlike the child version above, where each of the two children
	 * is set to -1.
	 */
	public static final int[] localInhContextTypeVars = new int[PclassPos.num_local_attrs];

	// Memoization of children
	private Object child_className;

	/**
	 * Util.demand evaluates a pending thunk and returns the value. Writing the value back means
	 * later calls skip evaluation. The cast throws ClassCastException if the child is not a
	 * StringCatter.
	 */
	public final StringCatter getChild_className() {
		StringCatter undec = (StringCatter) Util.demand(child_className);
		// Future gets can be had for free:
		child_className = undec;
		return undec;
	}

	private Object child_tvs;

	/**
	 * Uses the same force-and-cache pattern as getChild_className, but the value must be a
	 * ConsCell.
	 */
	public final ConsCell getChild_tvs() {
		ConsCell undec = (ConsCell) Util.demand(child_tvs);
		// Future gets can be had for free:
		child_tvs = undec;
		return undec;
	}

	/**
	 * Children are stored exactly as passed, so they may be thunks; nothing is evaluated here.
	 */
	public PclassPos(final NOriginInfo origin,
		final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
		super(isUniqueInvocation);
		this.child_className = c_className;
		this.child_tvs = c_tvs;
	}

	public PclassPos(final NOriginInfo origin, final Object c_className, final Object c_tvs) {
		this(origin, false, c_className, c_tvs);
	}
	public PclassPos(final boolean isUniqueInvocation, final Object c_className, final Object c_tvs) {
		this(null, isUniqueInvocation, c_className, c_tvs);
	}
	public PclassPos(final Object c_className, final Object c_tvs) {
		this(null, c_className, c_tvs);
	}

	/**
	 * Returns forced child values; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_className: return getChild_className();
			case i_tvs: return getChild_tvs();
		}
		return null;
	}

	/**
	 * Unlike getChild, this returns the raw field, which is still a thunk until the matching
	 * getter has forced it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_className: return child_className;
			case i_tvs: return child_tvs;
		}
		return null;
	}

	/**
	 * The switch has no cases, so no child has a decoration site and the result is always null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
		}
		return null;
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Indexes the shared static table; an entry stays null until
	 * initProductionAttributeDefinitions sets it, and a bad index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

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
	 * The node keeps no decoration state of its own, so undecorating yields the same object.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * Callers must check hasForward first, since this method only throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:syntax:classPos erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int sourceGraph) {
		return localAttributes[sourceGraph];
	}

	public Lazy getLocalDecSite(final int sourceGraph) {
		return localDecSites[sourceGraph];
	}

	public boolean getLocalIsForward(final int sourceGraph) {
		return localIsForward[sourceGraph];
	}
	public final int getNumberOfLocalAttrs() {
		return PclassPos.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int sourceGraph) {
		return PclassPos.occurs_local[sourceGraph];
	}

	public String getName() {
		return "silver:compiler:definition:type:syntax:classPos";
	}
	/**
	 * Forces both children and unifies each one's runtime type with its declared type: className
	 * with String, tvs with [TyVar]. A mismatch raises SilverInternalError. That error, like any
	 * SilverException from the check, is wrapped in a TraceException that names the child.
	 */
	public final TypeRep getType() {
		// Unify child types with signature
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_className())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'className' of production 'silver:compiler:definition:type:syntax:classPos'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_tvs())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:type:syntax:classPos'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
	}

	/**
	 * Must run before any attribute of this production is demanded; otherwise getSynthesized
	 * returns null for these five indexes. Each block stores one Lazy that is evaluated against
	 * the DecoratedNode it is demanded from.
	 */
	static void initProductionAttributeDefinitions() { { final int index = Init.silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition; PclassPos.synthesizedAttributes[index] = new Lazy() {public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
 // The classInstDcl value is a four-argument factory. For args (a0, a1, a2, a3) it builds
 // PinstSuperDcl(a0, PcurrentInstDcl(className, a1, a2, a3), a2, a3). a2 and a3 are passed both to
 // the inner and the outer declaration. Each argument is wrapped in a Thunk, so nothing is
 // demanded until the declaration reads it.
 return new NodeFactory<NInstDclInfo>() {public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {

 return new PinstSuperDcl(false, new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 0);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return new PcurrentInstDcl(false, context
    .childAsIsLazy(i_className), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 1);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 2);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 3);}}
  ));}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 2);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 3);}}
  ));}
 // Describes the factory as a function String, Type, String, Location to InstDclInfo, which
 // matches the four args indexed above.
 public final TypeRep getType() {
				 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
			}

 // Gives the factory a readable label, which appears wherever the factory is printed.
 public final String toString() {return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:320:21";}};}};
 } { final int index = Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition; PclassPos.synthesizedAttributes[index] = new Lazy() {public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
 // The occursInstDcl factory takes five args. For (a0, a1, a2, a3, a4) it builds
 // PoccursSuperDcl(a0, a2, PcurrentInstDcl(className, a1, a3, a4), a3, a4). The first Type, a1,
 // feeds the current instance, while the second Type, a2, goes directly to the outer declaration.
 return new NodeFactory<NOccursDclInfo>() {public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {

 return new PoccursSuperDcl(false, new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 0);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 2);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return new PcurrentInstDcl(false, context
    .childAsIsLazy(i_className), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 1);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 3);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 4);}}
  ));}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 3);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 4);}}
  ));}
 public final TypeRep getType() {
				 // Declares the function type String, Type, Type, String, Location to
				 // OccursDclInfo.
				 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
			}

 public final String toString() {return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:324:22";}};}};
 } { final int index = Init.silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition; PclassPos.synthesizedAttributes[index] = new Lazy() {public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
 // The typeableInstDcl factory takes no leading name argument. For (a0, a1, a2) it builds
 // PtypeableSuperDcl(PcurrentInstDcl(className, a0, a1, a2), a1, a2).
 return new NodeFactory<NInstDclInfo>() {public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {

 return new PtypeableSuperDcl(false, new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return new PcurrentInstDcl(false, context
    .childAsIsLazy(i_className), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 0);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 1);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 2);}}
  ));}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 1);}}
  ), new Thunk<Object>(
    new Thunk.Evaluable<Object>() {public final Object eval() {return Util.demandIndex(args, 2);}}
  ));}
 public final TypeRep getType() {
				 // Declares the function type Type, String, Location to InstDclInfo.
				 return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
			}

 public final String toString() {return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:328:24";}};}};
 } { final int index = Init.silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition; PclassPos.synthesizedAttributes[index] = new Lazy() {public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
 // inhSubsetInstDcl calls Perror with this message and an OriginContext built from the undecorated
 // node. The unchecked cast only satisfies the declared InstDclInfo type.
 return Util.<NInstDclInfo>uncheckedCast(Perror.<NInstDclInfo>invoke(
    new OriginContext(context.getNode(), null), 
    new StringCatter("subset constraint not permitted as superclass")
    ));
			}};
 } { final int index = Init.silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition; PclassPos.synthesizedAttributes[index] = new Lazy() {public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
 // classDefName passes className still lazy from the decorated node, so reading the Pjust does not
 // force the name.
 return new Pjust(false, context
    .childAsIsLazy(i_className));
			}};
 } }
	/**
	 * A single shared Prodleton serves all runtime reflection on this production.
	 */
	public static final RTTIManager.Prodleton<PclassPos> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PclassPos> {
		/**
		 * Rebuilds a node from an AST. It checks the result type, the child count (exactly 2) and
		 * the annotations (none), then reifies each child against its declared type. The assert
		 * only runs when JVM assertions are enabled.
		 */
		public PclassPos reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;

			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition");
			// unify may bind type variables inside resultType as a side effect; a failure means
			// the caller asked for some nonterminal other than ConstraintPosition.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:classPos AST.");
			}

			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected 2 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:type:syntax:classPos expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_className;
			Object c_tvs;
			try {
				c_className = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				c_tvs = null; // just to make sure Java doesn't complain
			} catch (SilverException e) {
				// The arguments are the production, the child name, the total child count (2) and
				// this child's index (0), so the trace pinpoints which child failed to reify.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "className", 2, 0, e);
			}
			try {
				c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch (SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:classPos", "tvs", 2, 1, e);
			}

			// Uses the plain constructor, so the rebuilt node has a null origin and
			// isUniqueInvocation false.
			return new PclassPos(c_className, c_tvs);
		}

		@Override
		public PclassPos constructDirect(final Object[] children, final Object[] annos) {
			// Children are read positionally: className from index 0, then tvs from index 1. An
			// array shorter than two throws. Annotations are ignored because the production has
			// none.
			int counter = 0;
			Object c_className = children[counter];
			counter++;
			Object c_tvs = children[counter];
			counter++;

			counter = 0;
			return new PclassPos(c_className, c_tvs);
		}

		public String getName() {
			return "silver:compiler:definition:type:syntax:classPos";
		}

		public RTTIManager.Nonterminalton<NConstraintPosition> getNonterminalton() {
			return NConstraintPosition.nonterminalton;
		}

		public String getTypeUnparse() {
			// Human-readable signature of the production, matching the two children checked in
			// reify.
			return "top::ConstraintPosition ::= className::String tvs::[TyVar] ";
		}

		public int getChildCount() {
			return 2;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PclassPos.occurs_inh;
		}

		public String[] getChildTypes() {
			return PclassPos.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PclassPos.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PclassPos> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NConstraintPosition> factory = new Factory();

	public static final class Factory extends NodeFactory<NConstraintPosition> {
		/**
		 * Ignores originCtx and annotations; children[0] becomes className and children[1] becomes
		 * tvs, both unevaluated.
		 */
		public final NConstraintPosition invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PclassPos(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Describes the constructor as a function String, [TyVar] to ConstraintPosition, the
			// same types checked by getType on the node.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintPosition"));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:classPos";
		}
	}

}
