/*
 * Defines a pattern node with one String child that succeeds against a string AST carrying an
 * equal string, and yields an empty list of bindings when it does. The child is held lazily and
 * demanded and cached on first access. Per-production attribute tables are static arrays;
 * initProductionAttributeDefinitions fills the pretty-print and substitution slots, so it must run
 * before those attributes are asked for. The Prodleton rebuilds instances from ASTs or child
 * arrays, and the Factory builds them from a children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PescapeString;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PstringASTPattern extends NASTPattern {

  /**
   * Index of the sole child, used with childAsIsLazy and getChild; getNumberOfChildren reports 1
   * to match.
   */
  public static final int i_s = 0;
/**
 * One entry per child, left null here; Prodleton.getChildTypes hands this array out.
 */
public static final String childTypes[] = {null};
/**
 * The local-attribute count sizes every local table below, so all of them share the same index
 * range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_stringASTPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
/**
 * A one-element null row: child 0 has no inherited-attribute equations, and
 * getChildInheritedAttributes(0) returns null.
 */
public static final Lazy[][] childInheritedAttributes = { null };
public static final Lazy[][][] childTransInheritedAttributes= { null };
public static final Lazy[][] childTransDecSites= { null };
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * -1 for the sole child.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a pending thunk or the demanded StringCatter; getChild_s overwrites it with the
 * demanded value.
 */
private Object child_s;

  /**
   * The origin argument is accepted but not kept; only the uniqueness flag goes to the superclass.
   */
  public PstringASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
    super(isUniqueInvocation);
    this.child_s = c_s;
  }

  public PstringASTPattern(final NOriginInfo origin, final Object c_s) {
    this(origin, false, c_s);
  }
  public PstringASTPattern(final boolean isUniqueInvocation, final Object c_s) {
          this(null, isUniqueInvocation, c_s);
        }

  public PstringASTPattern(final Object c_s) {
    this(null, c_s);
  }
  public final StringCatter getChild_s() {
    // Demanding replaces the lazy value with the result, so later calls skip evaluation and
    // getChildLazy then returns the plain string.
    final Object undecorated = Util.demand(child_s);
        child_s = (StringCatter) undecorated;
        return (StringCatter) undecorated;
  }
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_s();
    default:
      // Any index other than 0 gives null rather than an exception.
      return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      // Returns the field as it stands, which is either still a thunk or the cached string if
      // getChild_s already ran.
      return child_s;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The node has no forward, so undecorating gives back this same instance.
    return this;
  }

  @Override
public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Unreachable while hasForward returns false; reaching it signals an internal inconsistency.
    throw new SilverInternalError("Production silver:rewrite:stringASTPattern erroneously claimed to forward");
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
    return "silver:rewrite:stringASTPattern";
  }

  @Override
  public final TypeRep getType() {
    try {
      // The child is demanded here, so getType forces the string; a child whose runtime type is
      // not String fails unification.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      // Any failure, including the internal error above, is wrapped with the production and child
      // name for tracing.
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:stringASTPattern'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }

  static void initProductionAttributeDefinitions() {
    // pp escapes the raw string child and wraps it as a text Document through the Show Document
    // instance. For example, a child holding a quote character prints in escaped form instead of
    // raw.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy()  {
@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {return PescapeString.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s));}}));}}) }, null);

}
};
    // substitution yields a Maybe of bindings: just an empty list when the inherited matchWith AST
    // holds the same string, and nothing otherwise.
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy()  {
@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
          final Thunk<NAST> __SV_LOCAL_39704___match_expr_39705 = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
public final NAST eval() {
// The AST to match against comes from the inherited matchWith attribute, so this slot needs that
// attribute supplied by the parent.
return new OriginContext(context.getNode(), null).attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
}
});
          return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
// The shared failure outcome, used both when the string differs and when no stringAST is found
// after following forwards; it ends in Pnothing.
final Thunk<NMaybe> __SV_LOCAL_39708___match_fail_39709 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:71:4\n")));
}
});
return new Pnothing(false);
}
}).eval();
}
});
          return new PatternLazy<DecoratedNode, NMaybe>() {
@Override
public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// Each pass inspects one node; a node that is not a stringAST but forwards is replaced by its
// forward and checked again.
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PstringAST) {
          final Thunk<StringCatter> __SV_LOCAL___pv39712___sv_pv_39713_s1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
// Child 0 of the matched stringAST is the string to compare, taken without decoration.
return (StringCatter) scrutinee.childAsIs(0);
}
});
          return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
final Thunk<NMaybe> __SV_LOCAL_39714___match_fail_39715 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
return (NMaybe) __SV_LOCAL_39708___match_fail_39709.eval();
}
});
return ((Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
          final Thunk<StringCatter> __SV_LOCAL_39716_s1 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter) __SV_LOCAL___pv39712___sv_pv_39713_s1.eval();
}
});
          // Equality goes through the String Eq instance, comparing this pattern's string with the
          // scrutinee's. For example, "a" against "a" is true and "a" against "b" is false.
          return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(i_s),  __SV_LOCAL_39716_s1}, null);
}
}).eval()) ? (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
public final NMaybe eval() {
new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
public final StringCatter eval() {
return (StringCatter) __SV_LOCAL___pv39712___sv_pv_39713_s1.eval();
}
});
// A string pattern binds no variables, so a successful match carries the empty list.
return new Pjust(false, ConsCell.nil);
}
}).eval() : __SV_LOCAL_39714___match_fail_39715.eval();
}
}).eval();
}
// Without a forward there is nothing else to try, so the search ends in failure.
if (!scrutineeIter.getNode().hasForward()) {
return (NMaybe) __SV_LOCAL_39708___match_fail_39709.eval();
} else {
scrutineeIter = scrutineeIter.forward();
}
}
}
}.eval(context, ((NAST) __SV_LOCAL_39704___match_expr_39705.eval()).decorate(context, (common.Lazy [])null, (common.Lazy [][])null, (common.Lazy [])null));
}
}).eval();
}
}).eval();
}
};
  }

  public static final RTTIManager.Prodleton<PstringASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstringASTPattern> {
    @Override
public PstringASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs must pair up one to one for the annotation checks below.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
      // Rejects a request for any type that cannot unify with ASTPattern before any child is
      // touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:stringASTPattern AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:stringASTPattern expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // This production has no annotations, so only an empty name array passes.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:stringASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;try {
// The sole child AST is reified at type String; a type mismatch inside it is rethrown with the
// production and child name.
c_s = Reflection.reify(rules, new BaseTypeRep("String") , childASTs[0]);
} catch (SilverException e) {
throw new ChildReifyTraceException("silver:rewrite:stringASTPattern" , "s" , 1 , 0, e);}
      return new PstringASTPattern(c_s);
    }

    @Override
public PstringASTPattern constructDirect(final Object[] children, final Object[] annos) {
      // Reads the single child from position 0 and ignores the annotations array.
      int counter = 0;
final Object c_s = children[counter];
counter++;
counter = 0;
      return new PstringASTPattern(c_s);
    }

    @Override
public String getName() {
      return "silver:rewrite:stringASTPattern";
    }

    @Override
public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
      return NASTPattern.nonterminalton;
    }

    @Override
public String getTypeUnparse() {
        // Signature text for the production: an ASTPattern built from one String child.
        return "top::ASTPattern ::= s::String ";
      }

    @Override
public int getChildCount() {
      return 1;
    }

    @Override
public int getAnnoCount() {
      return 0;
    }
/**
 * Returns the inherited-attribute occurrence list of the ASTPattern nonterminal, which is shared
 * by its productions.
 */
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

  @Override
  public RTTIManager.Prodleton<PstringASTPattern> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NASTPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTPattern> {
    @Override
public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Takes children[0] as the string child and ignores the origin context and annotations.
return new PstringASTPattern(children[0]);
    }

    @Override
public final AppTypeRep getType() {
    // Function type from one String argument, with no named parameters, to ASTPattern, built as
    // applications over a one-argument function constructor.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }

    @Override
public final String toString() {
      return "silver:rewrite:stringASTPattern";
    }

  }
}
