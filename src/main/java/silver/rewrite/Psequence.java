/*
 * Defines a rewrite strategy node with two Strategy children, where s1 rewrites the incoming term
 * and s2 rewrites the term s1 produced. Children are stored as possibly unevaluated objects, and
 * the getters force them on first use and cache the result. Static, index-keyed tables hold the
 * attribute equations shared by every instance. initProductionAttributeDefinitions fills those
 * tables, and the get* accessors read them. The nested Prodleton rebuilds nodes from AST values or
 * child arrays, and Factory builds them from a two-child call. The result attribute chains s1's
 * Maybe result into s2's result through the Maybe bind.
 */
package silver.rewrite;

public final class Psequence extends NStrategy {
  /**
   * Index constants for the children, used by getChild, getChildLazy and the childDecorated
   * lookups in the equations below.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Declared child type names in child order, returned by the Prodleton's getChildTypes.
   */
  public static final String childTypes[] = {
    "silver:rewrite:Strategy",
    "silver:rewrite:Strategy"
  };
  /**
   * Local attribute count taken from Init; every local table below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_sequence;
  public static final String occurs_local[] = new String[num_local_attrs];
  /**
   * Indexed by Init attribute indices; an entry stays null unless
   * initProductionAttributeDefinitions assigns an equation to it.
   */
  public static final common.Lazy forwardInheritedAttributes[] = new common.Lazy[NStrategy.num_inh_attrs];
  public static final common.Lazy synthesizedAttributes[] = new common.Lazy[NStrategy.num_syn_attrs];
  /**
   * Outer length 2 matches the two children; the inner arrays are allocated in the static block
   * below.
   */
  public static final common.Lazy childInheritedAttributes[][] = new common.Lazy[2][];
  public static final common.Lazy childTransInheritedAttributes[][][] = new common.Lazy[2][][];
  public static final common.Lazy childTransDecSites[][] = new common.Lazy[2][];
  public static final common.Lazy localAttributes[] = new common.Lazy[num_local_attrs];
  public static final common.Lazy localDecSites[] = new common.Lazy[num_local_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];
  public static final common.Lazy localInheritedAttributes[][] = new common.Lazy[num_local_attrs][];
  public static final common.Lazy localTransInheritedAttributes[][][] = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy localTransDecSites[][] = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, both set to -1.
   */
  public static final int childInhContextTypeVars[] = new int[] {-1, -1};
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  static {
    // Inner arrays must exist before initProductionAttributeDefinitions writes
    // childInheritedAttributes[0] and [1]; without this block those writes would throw
    // NullPointerException.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[num_syn_attrs];

    childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[num_syn_attrs];

  }

/**
 * The origin argument is not stored, and isUniqueInvocation goes to the superclass. Children may
 * be thunks that are forced later by the getters.
 */
public Psequence(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    super(isUniqueInvocation);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
}

/**
 * The shorter constructors default isUniqueInvocation to false and origin to null, then delegate
 * here.
 */
public Psequence(final silver.core.NOriginInfo origin, final Object c_s1, final Object c_s2) {
  this(origin, false, c_s1, c_s2);
}

public Psequence(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
  this(null, isUniqueInvocation, c_s1, c_s2);
}

public Psequence(final Object c_s1, final Object c_s2) {
  this(null, c_s1, c_s2);
}

  private Object child_s1;
  /**
   * demand forces a possibly lazy child, and writing the value back makes later calls skip
   * forcing. The cast throws ClassCastException if the forced value is not a Strategy.
   */
  public final silver.rewrite.NStrategy getChild_s1() {
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s1);
    child_s1 = result;
    return result;
  }
  private Object child_s2;
  public final silver.rewrite.NStrategy getChild_s2() {
    final silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(child_s2);
    child_s2 = result;
    return result;
  }
  
  /**
   * Returns forced children; any index other than 0 or 1 yields null.
   */
  public Object getChild(final int index) {
	  switch (index) {
	  case i_s1:
		  return getChild_s1();
	  case i_s2:
		  return getChild_s2();
	  default:
		  return null;
	  }
  }

  /**
   * Returns the stored object as is, which may still be unevaluated, so calling this never
   * triggers evaluation.
   */
  public Object getChildLazy(final int index) {
	  switch(index) {
	  case i_s1:
		  return child_s1;
	  case i_s2:
		  return child_s2;
	default:
	    return null;
	}
  }
  
  /**
   * The switch has only a default case, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
	  switch(index) {
	  default:
	    return null;
	  }
  }

  /**
   * Runtime description of this production, used to rebuild nodes from AST values and to report
   * its name, signature and arity.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<silver.rewrite.Psequence> {
@Override
public silver.rewrite.Psequence reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String annotationNames[], final silver.core.NAST[] annotationASTs) {
  // Only checked when Java assertions are enabled.
  assert(annotationNames.length == annotationASTs.length);
  {
    final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
    // The requested result type must unify with Strategy; otherwise reification stops with an
    // error naming both types.
    if (!common.TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:sequence AST.");
  }
  // Exactly two child ASTs are accepted; for example, three children raise an error reporting 3.
  if (childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected 2 child(ren), but got " + childASTs.length + ".");
  final String[] expectedAnnotationNames = new String[0];
  // The expected name list is empty, so any annotation at all fails; for example, {"x"} is not
  // equal to an empty array.
  if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new common.exceptions.SilverError("Production silver:rewrite:sequence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
  Object c_s1 = null;
  try {
    // Each child is reified as a Strategy; a failure is rethrown with the production name, the
    // child name, the arity 2 and the child's position.
    c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s1", 2, 0, e);
  }
  Object c_s2 = null;
  try {
    c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
  } catch(common.exceptions.SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:rewrite:sequence", "s2", 2, 1, e);
  }
  // Reified nodes get a null origin and a non-unique invocation through the two-argument
  // constructor.
  return new silver.rewrite.Psequence(c_s1, c_s2);
}

@Override
public silver.rewrite.Psequence constructDirect(final Object[] children, final Object[] annos) {
  // Reads children positionally, s1 from index 0 and s2 from index 1; annos are not read.
  int counter = 0;;
  final Object c_s1 = children[counter];
  counter++;
  final Object c_s2 = children[counter];
  counter++;
  counter = 0;;
  return new silver.rewrite.Psequence(c_s1, c_s2);
}

@Override
public String getName() {
	return "silver:rewrite:sequence";
}

@Override
public common.RTTIManager.Nonterminalton<silver.rewrite.NStrategy> getNonterminalton() {
  return silver.rewrite.NStrategy.nonterminalton;
}

@Override
public String getTypeUnparse() {
	// Human-readable signature: one Strategy result built from two Strategy children.
	return "top::Strategy ::= s1::Strategy s2::Strategy ";
}

@Override
public int getChildCount() {
	return 2;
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
public common.Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
	}
  }

  @Override
  public common.RTTIManager.Prodleton<silver.rewrite.Psequence> getProdleton() {
    return prodleton;
  }
  /**
   * Rebuilds an undecorated node of this production from the context's children, passed lazily so
   * they are not forced here.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new silver.rewrite.Psequence(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
  }
  /**
   * The production defines its own equations and never forwards, so evalForward only throws if it
   * is reached.
   */
  public boolean hasForward() { return false; }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:sequence erroneously claimed to forward");
  }
  /**
   * Accessors index the static tables directly; an index outside the table's length throws
   * ArrayIndexOutOfBoundsException, and a null entry means this production has no equation there.
   */
  public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public common.Lazy getLocal(final int key) { return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public common.Lazy[] getChildTransDecSites(final int key)  { return childTransDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public final int getNumberOfChildren() { return 2; }
  public String getName() { return "silver:rewrite:sequence"; }
  public final common.TypeRep getType() {
    try {
      // Forces s1 and checks that its runtime type unifies with Strategy; a mismatch or any
      // SilverException is wrapped in a trace that names the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:sequence'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:sequence'", e);
    }
    // After both children check out, the node's own type is Strategy.
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }


/**
 * Shared factory used to build this production from a function-style call.
 */
public static final common.NodeFactory<silver.rewrite.NStrategy> factory = new Factory();
public static final class Factory extends common.NodeFactory<silver.rewrite.NStrategy> {
  @Override
  public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // originCtx and annotations are ignored; children[0] and children[1] become s1 and s2.
    return new silver.rewrite.Psequence(children[0], children[1]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Encodes a two-argument function type: the constructor is applied to Strategy and then
    // Strategy, and the outermost Strategy is the return type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
  }
  @Override
  public final String toString() { return "silver:rewrite:sequence"; }
}

  /**
   * Fills the static equation tables; until it runs, the pp, term and result entries used below
   * stay null.
   */
  static void initProductionAttributeDefinitions() {
    // pp: "(" s1.pp " <* " s2.pp ")"
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Applies the Show instance for Document to s1's pp attribute, which is passed
                // lazily.
                return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
                    .invoke(new common.OriginContext(context.getNode(), null),
                    new Object[]{context.childDecoratedSynthesizedLazy(i_s1,
                    Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Pcat(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new silver.langutil.pp.Ptext(false, new common.StringCatter(" <* "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Same as the s1 case, but it reads s2's pp attribute.
                    return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()
                        .invoke(new common.OriginContext(context.getNode(), null),
                        new Object[]{context.childDecoratedSynthesizedLazy(i_s2,
                        Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new silver.langutil.pp.Ptext(false, new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // s1 rewrites the incoming term
    childInheritedAttributes[0][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // s1 receives a copy of this node's own inherited term.
        return new common.OriginContext(context.getNode(), null)
            .attrAccessCopy((silver.core.NAST) context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
      }
    };
    // s2 rewrites the term produced by s1
    childInheritedAttributes[1][Init.silver_rewrite_term__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Takes s1's Maybe result and decorates it with no inherited attributes so that its
        // fromJust attribute can be read, giving the term for s2. It is evaluated only when s2
        // demands its term.
        return new common.OriginContext(context.getNode(), null)
            .attrAccessCopy((silver.core.NAST) ((common.Decorable) context.childDecorated(i_s1)
            .synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy))
            .decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null)
            .synthesized(silver.core.Init.silver_core_fromJust__ON__silver_core_Maybe));
      }
    };
    // result: s1's result, then s2's result if s1 succeeded
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Computes bind(s1.result, lambda). For example, if s1 gives just(t1), bind calls the
        // lambda, which returns s2's result for t1. If s1 gives nothing, the result is nothing and
        // s2 is not consulted.
        return new silver.core.Isilver_core_Bind_silver_core_Maybe().getMember_bind()
            .invoke(new common.OriginContext(context.getNode(), null),
            new Object[]{context.childDecoratedSynthesizedLazy(i_s1,
            Init.silver_rewrite_result__ON__silver_rewrite_Strategy), new common.NodeFactory<silver.core.NMaybe>() {
          @Override
          public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] lambda_101068_args, final Object[] namedArgs) {
            // The lambda ignores its argument, because s2 already gets the unwrapped term through
            // its inherited term equation above.
            return (silver.core.NMaybe) context.childDecorated(i_s2)
                .synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
          }

          @Override
          public final common.TypeRep getType() {
            // The lambda's type is AST to Maybe AST, matching the function argument that the Maybe
            // bind expects.
            return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),
                new common.BaseTypeRep("silver:core:AST")),
                new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:AST")));
          }

          @Override
          public final String toString() {
            // Label shown when the lambda is printed.
            return "lambda at silver:rewrite:Strategy.sv:41:31";
          }
        }}, null);
      }
    };
  }

  public static final common.RTTIManager.Prodleton<silver.rewrite.Psequence> prodleton;

  static {
    // Created once at class initialization; getProdleton returns this shared instance.
    prodleton = new Prodleton();
  }
}
