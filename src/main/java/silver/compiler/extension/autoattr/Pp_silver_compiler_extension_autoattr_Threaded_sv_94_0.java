/*
 * A Silver production node for the nonterminal Direction, built from the three keyword children
 * 'left' 'to' 'right'. Each child is kept in a field that may hold an unforced value. The
 * getChild__G_* accessors force it with Util.demand and store the result back into the field.
 * Attribute equations live in static tables that every instance shares;
 * initProductionAttributeDefinitions fills them, and the instance getters index into them.
 * Prodleton rebuilds the node from an AST, checking its type and arity, while Factory builds it
 * from a child array. The node unparses as "left to right" and its reversed attribute is false.
 */
package silver.compiler.extension.autoattr;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.TLeft_kwd;
import silver.compiler.definition.concrete_syntax.TRight_kwd;
import silver.compiler.definition.core.TTo_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0 extends NDirection {

  /**
   * The suffixes run opposite to position: _G_2 is slot 0 (the left keyword), _G_1 is slot 1 and
   * _G_0 is slot 2. getChild, getChildLazy, reify and Factory all use this left, to, right order.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i__G_0 = 2;
  public static final String[] childTypes = {null,null,null};

 /**
  * Each field starts as whatever the constructor was given. After the first call to the matching
  * getChild__G_* accessor it holds the forced keyword token instead.
  */
 private Object left;
 private Object to;
 private Object right;

 /**
  * The origin argument is accepted but not stored. Only isUniqueInvocation reaches the superclass.
  */
 public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object left, final Object to, final Object right) {
  super(isUniqueInvocation);
  this.left = left;
  this.to = to;
  this.right = right;

 }

 /**
  * The shorter constructors chain into the full one. With no flag given, isUniqueInvocation is
  * false; with no origin given, origin is null.
  */
 public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(final NOriginInfo origin, final Object left, final Object to, final Object right) {
  this(origin, false, left, to, right);

 }

 public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(final boolean isUniqueInvocation, final Object left, final Object to, final Object right) {
  this(null, isUniqueInvocation, left, to, right);

 }

 public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(final Object left, final Object to, final Object right) {
  this(null, left, to, right);

 }

 /**
  * The forced value is written back, so later calls and getChildLazy return the token without
  * forcing it again. The cast throws ClassCastException if the forced value is not a TLeft_kwd.
  */
 public final TLeft_kwd getChild__G_2() {
  final TLeft_kwd result = (TLeft_kwd) Util.demand(this.left);
  this.left = result;
  return result;
 }

 public final TTo_kwd getChild__G_1() {
  final TTo_kwd result = (TTo_kwd) Util.demand(this.to);
  this.to = result;
  return result;
 }

 public final TRight_kwd getChild__G_0() {
  final TRight_kwd result = (TRight_kwd) Util.demand(this.right);
  this.right = result;
  return result;
 }

	@Override
	public Object getChild(final int index) {
		// Any index other than 0, 1 or 2 yields null rather than throwing.
		switch(index) {
			case i__G_2: return this.getChild__G_2();
			case i__G_1: return this.getChild__G_1();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field, which stays unforced unless the matching accessor has already
		// run.
		switch(index) {
			case i__G_2: return this.left;
			case i__G_1: return this.to;
			case i__G_0: return this.right;
			default: return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

 /**
  * The count comes from Init, and every local-attribute table below is sized by it.
  */
 public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_94_0;
 public static final String[] occurs_local = new String[num_local_attrs];
 /**
  * These static arrays are shared by all instances of the production. Slots with no equation stay
  * null, and the getters below return them by attribute index.
  */
 public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDirection.num_inh_attrs];
 public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDirection.num_syn_attrs];
 /**
  * Each table has one row per child, in slot order; the rows themselves are left unallocated in
  * this class.
  */
 public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

 public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];

 public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
 public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
 public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

 public static final boolean[] localIsForward = new boolean[num_local_attrs];

 public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

 public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

 public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

 /**
  * One entry per child, each -1.
  */
 public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};

 public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Returns null for a synthesized attribute with no equation in this production. An index past
	 * NDirection.num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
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

	/**
	 * The node is its own undecorated form, so the same object is returned.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Because this is false, evalForward is never expected to run and throws an internal error if
	 * called.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0";
	}

	/**
	 * Forces each child in slot order and unifies its runtime type with the expected keyword type.
	 * A failed unification, or any SilverException raised while forcing, is wrapped in a
	 * TraceException that names the child. On success the result is always the Direction base
	 * type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd"),(Reflection.getType(this.getChild__G_2())))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:To_kwd"),(Reflection.getType(this.getChild__G_1())))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"),(Reflection.getType(this.getChild__G_0())))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:autoattr:Direction");
	}

	/**
	 * Installs two equations into the shared synthesized table: unparse yields the string "left to
	 * right" and reversed yields false. The tables must be filled before any getSynthesized
	 * lookup, or those lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction] = new Lazy(){public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("left to right");
		}};

		synthesizedAttributes[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction] = new Lazy(){public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return Boolean.FALSE;
		}};



	}

 /**
  * One shared instance serves every reification and reflection lookup for this production.
  */
 public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0> prodleton = new Prodleton();
 public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0> {
	@Override
	public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0 reify(final NAST origAST, final ConsCell transform, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:Direction");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0 AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0 expected 3 child(ren), but got "+childASTs.length+".");
		}
		// The expected list is empty, so supplying any annotation name fails the comparison.
		final String[] expectedAnnotationNames = new String[] {  };
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0 expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
		}

		final Object left;
		try {
			left = Reflection.reify(transform, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd"), childASTs[0]);
		} catch (final SilverException e) {
			// The error records the child name, the total child count of 3 and the failing
			// position (0 here), so a trace can point at the bad child.
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0", "_G_2", 3,  0 , e);
		}

		final Object to;
		try {
			to = Reflection.reify(transform, new BaseTypeRep("silver:compiler:definition:core:To_kwd"), childASTs[1]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0", "_G_1", 3,  1 , e);
		}

		final Object right;
		try {
			right = Reflection.reify(transform, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"), childASTs[2]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0", "_G_0", 3,  2 , e);
		}

    return new Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(left, to, right);
	}

  @Override
	public Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0 constructDirect(final Object[] children, final Object[] annos) {
    // Reads the three children in slot order and ignores annos. The array must have at least three
    // entries.
    int counter=0;
    final Object left=children[counter];
    counter++;
    final Object to=children[counter];
    counter++;
    final Object right=children[counter];
    counter++;
    counter=0;
    return new Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(left,to,right);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0";
  }

  @Override
 public RTTIManager.Nonterminalton<NDirection> getNonterminalton() {
    return NDirection.nonterminalton;
  }

  @Override
	public String getTypeUnparse() {
	// Shows the production's signature as Silver source: a Direction built from the three keyword
	// tokens.
	return " => top::Direction ::= 'left' 'to' 'right' ";
}

  @Override
	public int getChildCount() {
		return 3;
	}

  @Override
	public int getAnnoCount() {
		return 0;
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
	return childInheritedAttributes;
  }
}
  /**
   * Returns the shared static Prodleton, so every instance reports the same one.
   */
  @Override
 public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0> getProdleton() {
    return prodleton;
  }

  /**
   * A shared factory that builds this production from a child array without type checks.
   */
  public static final NodeFactory<NDirection> factory = new Factory();

  public static final class Factory extends NodeFactory<NDirection> {

    @Override
    public final NDirection invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations){
      // originCtx and annotations are ignored. The children are taken in slot order and left
      // unforced, so type errors surface only when an accessor later casts them.
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried type: a three-argument function with no annotations, applied in turn to
      // Left_kwd, To_kwd and Right_kwd, with Direction as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd")), new BaseTypeRep("silver:compiler:definition:core:To_kwd")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:Direction"));
    }

	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_94_0";
	}
	}
}
