/*
 * Defines a childless production of RandomVal<a> whose node carries a Random a instance, CRandom,
 * supplied at construction. Once initProductionAttributeDefinitions has run, decorating the node
 * evaluates a local, result, by invoking the instance's randomT member on the inherited randomIn.
 * The synthesized randomValue and randomOut are then the first and second halves of that pair. The
 * production never forwards. Factory builds nodes that all share the Random instance it was
 * created with. The Prodleton can describe the production, but both constructDirect and reify
 * always end in a SilverError, because the Random instance cannot be recovered from children or
 * annotations.
 */
package silver.util.random;

import common.OriginContext;

public final class PrandomVal extends silver.util.random.NRandomVal {

	public static final String[] childTypes = {
};
/**
 * Indexing and names of attributes
 */
   public static final int num_local_attrs = silver.util.random.Init.count_local__ON__silver_util_random_randomVal;
   public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Looked up by getForwardInheritedAttributes. hasForward returns false, so evalForward is not
 * expected to be reached.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
/**
 * Every slot is null until initProductionAttributeDefinitions assigns the randomValue and
 * randomOut entries. Until then getSynthesized returns null for those indices.
 */
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * These child tables have length 0 because the production has no children.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {
};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

   /**
    * The only constructor that stores state. It keeps the Random instance that the result local
    * later reads through context.getNode(). The other three constructors fall through to this one,
    * with origin defaulting to null and isUniqueInvocation to false.
    */
   public PrandomVal(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final silver.util.random.CRandom d_silver_util_random_Random_a0) {
      super(isUniqueInvocation);
      this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0;
   }
   public PrandomVal(final silver.core.NOriginInfo origin, final silver.util.random.CRandom d_silver_util_random_Random_a0) {
      this(origin, false, d_silver_util_random_Random_a0);
   }
   public PrandomVal(final boolean isUniqueInvocation, final silver.util.random.CRandom d_silver_util_random_Random_a0) {
      this(null, isUniqueInvocation, d_silver_util_random_Random_a0);
   }
   public PrandomVal(final silver.util.random.CRandom d_silver_util_random_Random_a0) {
      this(null, d_silver_util_random_Random_a0);
   }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      // Every index yields null, since the production has no children.
      default: return null;
    }
  }

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    default: return null;
  }
}

@Override
public common.Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
@Override
public final int getNumberOfChildren() {
  return 0;
}

   /**
    * Must run before any node of this production is decorated. Until it does, the localAttributes
    * and synthesizedAttributes slots it fills are null, and lookups through getLocal or
    * getSynthesized return null.
    */
   static void initProductionAttributeDefinitions() {
// result = randomT(randomIn), using the Random instance's randomT member
localAttributes[silver.util.random.Init.silver_util_random_result__ON__silver_util_random_randomVal] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Takes the Random instance from the node being decorated, casts its randomT member to a
		// NodeFactory, and invokes it with one argument. That argument is the inherited randomIn
		// as a lazy value, so it is not forced here. No annotations are passed.
		return ((common.NodeFactory)(common.Util.uncheckedCast(((silver.util.random.PrandomVal)context.getNode()).d_silver_util_random_Random_a0.getMember_randomT()))).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.util.random.Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal)}, null);
	};
};
synthesizedAttributes[silver.util.random.Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// randomValue is the fst of the decorated result pair. It is read through
		// attrAccessCopyPoly with an origin context naming this node.
		return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly(((context.localDecorated(silver.util.random.Init.silver_util_random_result__ON__silver_util_random_randomVal)))
		.synthesized((silver.core.Init.silver_core_fst__ON__silver_core_Pair)));
	};
};
synthesizedAttributes[silver.util.random.Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new common.Lazy() {
	@Override
	public final Object eval(final common.DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// randomOut is the snd of the same result local, so randomValue and randomOut are the two
		// components of one pair.
		return ((context.localDecorated(silver.util.random.Init.silver_util_random_result__ON__silver_util_random_randomVal)))
		.synthesized((silver.core.Init.silver_core_snd__ON__silver_core_Pair));
	};
};
   }

@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
  // With no children there is nothing to undecorate, so the node itself is returned.
  return this;
}

@Override
public boolean hasForward() { return false; }
@Override
public common.Node evalForward(final common.DecoratedNode context) {
  // Reached only if a caller ignores hasForward returning false. It signals an internal
  // inconsistency rather than a user error.
  throw new common.exceptions.SilverInternalError("Production silver:util:random:randomVal erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
}

  @Override
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int index) { return localInheritedAttributes[index]; } 


  @Override
  public common.Lazy[] getChildInheritedAttributes(int index) { return childInheritedAttributes[index]; } 

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int index) { return localTransInheritedAttributes[index]; } 


  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int index) { return childTransInheritedAttributes[index]; } 

  @Override
  public common.Lazy[] getLocalTransDecSites(int index) { return localTransDecSites[index]; } 


  @Override
  public common.Lazy[] getChildTransDecSites(int index) { return childTransDecSites[index]; } 


  @Override
  public common.Lazy getLocal(int index) { return localAttributes[index]; } 

  @Override
  public common.Lazy getLocalDecSite(int index) { return localDecSites[index]; } 

  @Override
  public boolean getLocalIsForward(int index) { return localIsForward[index]; } 
  @Override
public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return this.occurs_local[i];
  }


public final silver.util.random.CRandom d_silver_util_random_Random_a0;


@Override
public String getName() {
  return "silver:util:random:randomVal";
}

@Override
public final common.TypeRep getType() {
  // A new type variable is created on each call, so the element type of RandomVal is left open
  // rather than fixed.
  common.VarTypeRep freshTypeVar = new common.VarTypeRep();
  return new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar);
}

public static final class Factory extends common.NodeFactory<silver.util.random.NRandomVal> {
  public final silver.util.random.CRandom d_silver_util_random_Random_a0;
  public Factory(final silver.util.random.CRandom d_silver_util_random_Random_a0) {
    super();
    this.d_silver_util_random_Random_a0 = d_silver_util_random_Random_a0;
  }
  @Override
  public final silver.util.random.NRandomVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Both children and annotations are ignored. Every node built here shares the one Random
    // instance held by this factory.
    return new silver.util.random.PrandomVal(d_silver_util_random_Random_a0);
  }
  @Override
  public final common.AppTypeRep getType() {
    common.VarTypeRep freshTypeVar = new common.VarTypeRep();
        // A zero-arity function type whose result is RandomVal applied to a fresh type variable.
        return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{
    }), new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar));
  }
  @Override
  public final String toString() { return "silver:util:random:randomVal"; }
}

@Override
public common.RTTIManager.Prodleton<PrandomVal> getProdleton() {
  return PrandomVal.prodleton;
}

public static final common.RTTIManager.Prodleton<PrandomVal> prodleton = new Prodleton();

public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomVal> {

@Override
public final PrandomVal constructDirect(final Object[] children, final Object[] annotations) {
  int counter = 0;
  // Always throws, because the Random a instance cannot be obtained from children or annotations.
  throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
}

@Override
public final PrandomVal reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annoNames, final silver.core.NAST[] annoASTs) {
  // Checked only when assertions are enabled.
  assert (annoNames.length == annoASTs.length);

  common.TypeRep currentType;
  common.VarTypeRep freshTypeVar0 = new common.VarTypeRep();
    currentType = new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar0);
  // The checks run in a fixed order: type first, then child count, then annotation names. For
  // example, a well-typed request with one child AST fails with "expected 0 child(ren), but got
  // 1." before annotations are looked at.
  if(!common.TypeRep.unify(resultType, currentType))
     throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + currentType.toString() + " production silver:util:random:randomVal AST.");
  if(childASTs.length != 0)
    throw new common.exceptions.SilverError("Production silver:util:random:randomVal expected 0 child(ren), but got " + childASTs.length + ".");
  final String[] expectedAnnoNames =     new String[]{


    };
  // The expected name array is empty, so a request with any annotation name fails here.
  if(!java.util.Arrays.equals(annoNames, expectedAnnoNames))
    throw new common.exceptions.SilverError("Production silver:util:random:randomVal expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
  // The Random a context instance is not available when reifying
  throw new common.exceptions.SilverError("Can't construct production " + this.getName() + " because context silver:util:random:Random a cannot be resolved at runtime");
}

@Override
public final String getName() {
  return "silver:util:random:randomVal";
}

@Override
public final String getTypeUnparse() {
  // The unparsed signature shows the Random a context the production needs and shows that it takes
  // no children.
  return "Random a => top::RandomVal<a> ::= ";
}

@Override
public final common.RTTIManager.Nonterminalton<silver.util.random.NRandomVal> getNonterminalton() {
  return silver.util.random.NRandomVal.nonterminalton;
}

@Override
public final int getChildCount() { return 0; }

@Override
public final int getAnnoCount() { return 0; }

public final String[] getOccursInh() {
  return PrandomVal.occurs_inh;
}

@Override
public final String[] getChildTypes() {
  return childTypes;
}

@Override
public final common.Lazy[][] getChildInheritedAttributes() {
  return childInheritedAttributes;
}
}
}
